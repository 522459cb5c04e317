/*
 * Handles taps on both MainActivity buttons: each tap shows a placeholder first, and a tap on the
 * test button also starts the background query.
 */
package db;

import android.view.View;

//按钮监听器的处理
class ButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    ButtonClickListener(MainActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onClick(final View v) {
        activity.resultView.setText("...");
        if (v == activity.testSqlButton) {
            activity.startQueryThread();

        }
    }
}

/*
 * A click on the birth date sends an empty message with what 0 to the activity's dataHandler
 * instead of opening the date dialog directly.
 */
package patient;

import android.view.View;

/**
 * 点击出生日期，打开日期选择对话框
 */
class DateClickListener implements View.OnClickListener {
    final BasePatientActivity activity;

    DateClickListener(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void onClick(View v) {
        activity.dataHandler.sendEmptyMessage(0);
    }
}

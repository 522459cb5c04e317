/*
 * Click handler for BasePatientActivity views whose onClick does nothing.
 */
package patient;

import android.view.View;

/**
 * 空监听
 *
 */
class NoOpClickListener implements View.OnClickListener {
    final BasePatientActivity activity;

    NoOpClickListener(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void onClick(View v) {
    }
}

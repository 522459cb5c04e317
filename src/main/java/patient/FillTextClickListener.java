/*
 * Fills the home address field with the address held in the activity's session.
 */
package patient;

import android.view.View;

/**
 * 添加监听
 *
 */
class FillTextClickListener implements View.OnClickListener {
    final BasePatientActivity activity;

    FillTextClickListener(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void onClick(View v) {
        // This replaces whatever the user had typed in that field.
        activity.homeAddressEdit.setText(activity.session.getAddress());
    }
}

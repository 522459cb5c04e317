/*
 * Turns a message with what 0 into showDialog(1) on the activity, so dialog id 1 is what the
 * activity builds for the date. Every other what value is ignored.
 */
package patient;

import android.os.Handler;
import android.os.Message;

/**
 * 基类内部Handler
 *
 */
class DateDialogHandler extends Handler {
    final BasePatientActivity activity;

    DateDialogHandler(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                activity.showDialog(1);
                break;
        }
    }
}

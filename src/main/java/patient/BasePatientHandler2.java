package patient;

import android.os.Handler;
import android.os.Message;

/**
 * 基类内部Handler
 *
 */
class BasePatientHandler2 extends Handler {
    final BasePatientActivity activity;

    BasePatientHandler2(BasePatientActivity basePatientActivity) {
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

/*
 * Receives messages sent by QueryRunnable on the main thread and, for code 1001 only, puts the
 * bundle's "result" string into resultView; other codes are dropped.
 */
package db;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final MainActivity activity;

    ResultHandler(MainActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                Bundle bundle = msg.getData();
                final String resultString = bundle.getString("result");
                activity.resultView.setText(resultString);
                break;
        }
    }
}

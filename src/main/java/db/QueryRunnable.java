/*
 * Runs RemoteQuery.query() off the main thread and hands the returned string to MainActivity's
 * handler as message 1001 under key "result", the two values ResultHandler matches.
 */
package db;

import android.os.Bundle;
import android.os.Message;

//取回结果线程
class QueryRunnable implements Runnable {
    final MainActivity activity;

    QueryRunnable(MainActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void run() {
        String resultString = RemoteQuery.query();

        Message msg = new Message();
        msg.what = 1001;
        Bundle bundle = new Bundle();
        bundle.putString("result", resultString);
        msg.setData(bundle);
        activity.handler.sendMessage(msg);
    }

}

/*
 * Posts a form to the given address on a background thread. It hands the reply to the activity's
 * messageHandler as a Message whose data bundle holds the reply under the key "msg", reaching the
 * activity through listener.activity.
 */
package patient;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import remote.HttpFormPoster;

class BasePatientRequestRunnable implements Runnable {
    final RegisterClickListener listener;
    private final String url;
    private final Map params;

    BasePatientRequestRunnable(RegisterClickListener registerClickListener, String str, Map map) {
        listener = registerClickListener;
        url = str;
        params = map;
    }

    public void run() {
        String result = HttpFormPoster.postForm(url, params);
        Bundle data = new Bundle();
        data.putString("msg", result);
        // 创建消息
        Message msg = new Message();
        msg.setData(data);
        listener.activity.messageHandler.sendMessage(msg);
    }
}

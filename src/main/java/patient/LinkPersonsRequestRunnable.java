/*
 * Background job for the link-persons submit: run blocks on HttpFormPoster.postForm, then sends
 * the reply to the activity's handler under the key "msg".
 */
package patient;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import remote.HttpFormPoster;

class LinkPersonsRequestRunnable implements Runnable {
    final LinkPersonsClickListener listener;
    private final String url;
    private final Map params;

    LinkPersonsRequestRunnable(LinkPersonsClickListener linkPersonsClickListener, String str, Map map) {
        listener = linkPersonsClickListener;
        url = str;
        params = map;
    }

    public void run() {
        String result = HttpFormPoster.postForm(url, params);
        Bundle data = new Bundle();
        data.putString("msg", result);
        // 创建消息
        Message msg = new Message();
        // msg.what stays 0, because LinkPersonsResultHandler reads only the bundle.
        msg.setData(data);
        listener.activity.handler.sendMessage(msg);
    }
}

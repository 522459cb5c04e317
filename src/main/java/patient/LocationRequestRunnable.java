/*
 * Posts a form from a background thread and hands the reply to LoginActivity's handler. The reply
 * is placed in a data bundle under "msg", so the handler reads it on the main thread. The
 * message's what stays 0, and the reply may be null if the post yields nothing.
 */
package patient;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import remote.HttpFormPoster;

/**
 * 与服务器请求线程
 */
class LocationRequestRunnable implements Runnable {
    final LoginActivity activity;
    private final String url;
    private final Map params;

    LocationRequestRunnable(LoginActivity loginActivity, String str,
                            Map map) {
        activity = loginActivity;
        url = str;
        params = map;
    }

    public void run() {
        // 可以和其它http网络服务器交互，并获得相应数据
        String result = HttpFormPoster.postForm(url, params);
        // 将结果封装成bundle
        Bundle data = new Bundle();
        data.putString("msg", result);
        // 将bundle数据封装到message中
        Message msg = new Message();
        msg.setData(data);
        activity.handler.sendMessage(msg);// 主线程
    }
}

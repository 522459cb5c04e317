/*
 * Worker for the login request: run blocks on HttpFormPoster.postForm, wraps the reply string in a
 * Bundle under "msg", and sends it to the activity's handler so UI updates happen on the handler's
 * thread.
 */
package patient;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import remote.HttpFormPoster;

/**
 * 启动一个子线程连接服务器，并把结果返回到主线程中
 */
class LoginRequestRunnable implements Runnable {
    final LoginClickListener listener;
    private final String url;
    private final Map params;

    LoginRequestRunnable(LoginClickListener loginClickListener, String str,
                         Map map) {
        listener = loginClickListener;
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
        // what = 1 selects the login branch of LoginResultHandler; 2 is the location branch.
        msg.what = 1;
        msg.setData(data);
        listener.activity.handler.sendMessage(msg);// 主线程
    }
}

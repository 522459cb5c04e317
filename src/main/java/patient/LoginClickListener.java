/*
 * Handles the login button. It first triggers a location fix, then requires a non-blank user name
 * and password, saves both to the local patient record, and posts them to the login servlet on a
 * LoginRequestRunnable thread while a progress dialog is shown. The reply returns through
 * activity.handler.
 */
package patient;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import db.PatientDao;
import db.PatientRecord;

/**
 * 用户登录按钮监听，用户登录按钮点击完后，系统给服务器发请求
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void onClick(View v) {
        //获取当前定位
        activity.startLocation();
        //启动定位
        activity.locationClient.start();
        //获取了一次定位就需要关闭
        activity.locationClient.stop();


        // The location steps above run even when this check fails and returns; a value made only
        // of spaces trims to "" and is rejected.
        if (activity.userNameEdit == null
                || activity.userNameEdit.getText().toString().trim()
                .equals("")) {
            Toast.makeText(activity.getApplicationContext(), "用户名不能为空",
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (activity.passwordEdit == null
                || activity.passwordEdit.getText().toString().trim().equals("")) {
            Toast.makeText(activity.getApplicationContext(), "密码不能为空",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Mobile and password are written to the local store before the server has checked them.
        PatientDao dao = new PatientDao(activity);
        //如果未登陆
        if (activity.patient == null) {
            activity.patient = new PatientRecord();
        }
        activity.patient.setMobile(activity.userNameEdit.getText().toString().trim());
        activity.patient.setPsw(activity.passwordEdit.getText().toString().trim());
        dao.savePatient(activity.patient);

        Map requestParams = new HashMap();
        requestParams.put("mobile", activity.userNameEdit.getText().toString()
                .trim());

        requestParams.put("psw", activity.passwordEdit.getText().toString()
                .trim());
        // Port 8787 and the path are fixed; only the host comes from the session's server config.
        String url = "http://"
                + activity.session.getServerConfig().getHost() + ":8787"
                + "/120/PaLoginServlet";

        // LoginResultHandler dismisses this dialog when the reply arrives.
        activity.progressDialog = ProgressDialog.show(activity, null, " 正在登录. . . ");
        // 生成一个子线程，该线程负责请求服务器端
        new Thread(new LoginRequestRunnable(this, url,
                requestParams)).start();
    }
}

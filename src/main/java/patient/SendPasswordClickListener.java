/*
 * Emails a patient's login details to their registered mailbox. onClick requires a patient on the
 * activity and a non-empty post address, fills a MailConfig for authenticated SMTP on port 25,
 * sends it with MailSender, and closes the activity on success.
 */
package patient;

import android.view.View;
import android.widget.Toast;

import mail.MailConfig;
import mail.MailSender;

class SendPasswordClickListener implements View.OnClickListener {
    final SendMailPassWordActivity activity;

    SendPasswordClickListener(SendMailPassWordActivity sendMailPassWordActivity) {
        activity = sendMailPassWordActivity;
    }

    public void onClick(View v) {
        if(activity.patient ==null){
            Toast.makeText(activity, "未登陆系统,不能发送！", Toast.LENGTH_SHORT).show();
            return;
        }
        // post holds the recipient address; null or "" stops here with a toast.
        if (activity.patient.getPost() == null || activity.patient.getPost().equals("")) {
			Toast.makeText(activity, "未注册邮箱,不能发送！", Toast.LENGTH_SHORT).show();
			return;
		}
		MailConfig mailconfig = new MailConfig();

		mailconfig.setHost("smtp.163.com"); // smtp服务器
		mailconfig.setPort("25"); // 端口号
		mailconfig.setAuth(true); // 是否需要用户名密码验证
		mailconfig.setUsername("mailer"); // 你的邮箱账号
		mailconfig.setPassword("YOUR_MAIL_PASSWORD"); // 你的邮箱密码

		mailconfig.setFrom("mailer@mail.example"); // 发送者邮箱
		mailconfig.setRecipient(activity.patient.getPost()); // 接收者邮箱
		mailconfig.setSubject("手机急救助手-密码找回"); // 邮件标题
		// The body is one line with fields marked by |: mobile, name and the stored password.
		mailconfig.setBody("|注册手机号：" + activity.patient.getMobile() + "|注册姓名:"
				+ activity.patient.getName() + "|登陆系统密码:" + activity.patient.getPsw());



		// 发送邮件
		MailSender mailsender = new MailSender();

		// send runs inside onClick, so the toasts and finish wait for it; a false result keeps the
		// screen open for another try.
		if (!mailsender.send(mailconfig)) {
			Toast.makeText(activity, "发送失败，请检查网络！", Toast.LENGTH_SHORT).show();
			return;
		}


		Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
		activity.finish();

    }
}

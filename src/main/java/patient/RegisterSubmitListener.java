/*
 * Validates the registration form in a fixed order, toasting the first failure and stopping there.
 * The checks are: agreement flag, mobile present and well formed, password and confirmation
 * present and equal, and e-mail present and well formed. On success it stores the trimmed mobile,
 * password and e-mail in the Session's PatientRecord or a new one and saves it through PatientDao.
 * It then posts the same values to the server on a worker thread while a progress dialog is shown.
 */
package patient;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import db.PatientDao;
import db.PatientRecord;

import java.util.HashMap;
import java.util.Map;

import system.manager.InputValidator;

class RegisterSubmitListener implements View.OnClickListener 
{
	final RegisterActivity activity;
	
	RegisterSubmitListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		//Step 1: 判断是否同意注册协议
		if(RegisterActivity.agreed)
		{
			// Submission only goes on while RegisterActivity.agreed is false.
			Toast.makeText(activity.getApplicationContext(), "注册前请仔细阅读使用条款！", Toast.LENGTH_LONG).show();
		}
		else if(activity.nameEdit.getText().toString().trim().equals(""))
		{
			//Step 2: 手机号为空
			Toast.makeText(activity.getApplicationContext(), "手机号不能为空", Toast.LENGTH_LONG).show();
		}
		//Step 3: 验证格式合理性
		else if (!InputValidator.isPhoneNumber(activity.nameEdit.getText().toString())) 
		{
			//判断手机号码格式是否正确
			Toast.makeText(activity, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
		}
		//Step 4: 密码为空
		else if(activity.passwordEdit.getText().toString().trim().equals(""))
		{
			Toast.makeText(activity.getApplicationContext(), "密码不能为空", Toast.LENGTH_LONG).show();
		}
		//Step 5: 验证密码为空
		else if(activity.confirmEdit.getText().toString().trim().equals(""))
		{
			Toast.makeText(activity.getApplicationContext(), "确认密码不能为空", Toast.LENGTH_LONG).show();
		}
		else if(!activity.passwordEdit.getText().toString().trim().equals(activity.confirmEdit.getText().toString().trim()))
		{
			//Step 6: 匹配输入密码
			Toast.makeText(activity.getApplicationContext(), "密码二次输入不匹配！", Toast.LENGTH_LONG).show();
		}
		else if(activity.emailEdit.getText().toString().trim().equals(""))
		{
			//注册邮箱－为后面找回密码使用；
			Toast.makeText(activity.getApplicationContext(), "邮箱不能为空，用于找回密码！", Toast.LENGTH_LONG).show();
		}
		else if(!InputValidator.isEmail(activity.emailEdit.getText().toString()))//检查是否为email
		{
			Toast.makeText(activity.getApplicationContext(), "邮箱格式不正确", Toast.LENGTH_LONG).show();
		}
        //输入验证通过
		else
		{
			activity.patient = activity.session.getPatient();
			// Without a saved record, a fresh PatientRecord is filled instead.
			if(activity.patient == null)
			{
				activity.patient = new PatientRecord();
			}
			try
			{
				PatientDao sdao = new PatientDao(activity);
				activity.patient.setMobile(activity.nameEdit.getText().toString().trim());
				activity.patient.setPsw(activity.passwordEdit.getText().toString().trim());
				activity.patient.setPost(activity.emailEdit.getText().toString().trim());
				sdao.savePatient(activity.patient);
			}catch(Exception sdaoE)
			{
				Toast.makeText(activity.getApplicationContext(), "注册失败！", Toast.LENGTH_LONG).show();
				// A local save failure ends the click before any network request is made.
				return;
			}
			//Send register information to web server
			Map<String, String> params = new HashMap();
			params.put("mobile", activity.nameEdit.getText().toString().trim());
			params.put("psw", activity.passwordEdit.getText().toString().trim());
			params.put("post", activity.emailEdit.getText().toString().trim());
			
			String url = "http://" + activity.session.getServerConfig().getHost()  + ":8787/120/PatientRegisterServlet";
			// The dialog must exist before the thread starts, because RegisterHandler dismisses it
			// when the reply arrives.
			activity.progressDialog = ProgressDialog.show(activity, null, " 正在注册. . . ");
			new Thread(new RegisterRequestRunnable(this, url, params)).start();
		}
	}
}

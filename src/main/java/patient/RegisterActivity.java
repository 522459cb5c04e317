/*
 * Registration screen that collects a mobile number, password, confirmation and e-mail. The mobile
 * is prefilled from the device's line number, and any PatientRecord in the Session then overrides
 * the fields. Tapping the agreement image toggles the static agreed flag through
 * AgreementToggleListener. RegisterSubmitListener validates the form, saves it locally and posts
 * it, with results returning through handler. The back key opens an exit confirmation.
 */
package patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.daldenia.dida.R;

import db.PatientRecord;

import system.manager.Session;

public class RegisterActivity extends Activity 
{
	EditText nameEdit;
	EditText passwordEdit;
	EditText confirmEdit;
	EditText emailEdit;
	
	/* 使用条款复选框状态 */
	static Boolean agreed = false;
	/**
	 * Image used as a checkbox; AgreementToggleListener swaps its drawable together with the
	 * static agreed flag, which outlives a single instance of this screen within the process.
	 */
	ImageView agreementCheck;
	private ImageButton backButton;
	private ImageButton registerButton;
	
	Session session;
	ProgressDialog progressDialog;
	Handler handler = new RegisterHandler(this);
	
	//获得手机号码
	private TelephonyManager telephonyManager = null;
	
	PatientRecord patient = null;
	
	private void loadSession()
	{
		session = (Session)getApplication();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//去除窗口标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.register);
		
		loadSession();
		
		nameEdit = (EditText) findViewById(R.id.registerUserName);
		//得到电话服务
		telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		//得到电话号码，自动补全；
		String Number = telephonyManager.getLine1Number();
		// getLine1Number needs READ_PHONE_STATE and may return null or an empty string when the
		// SIM does not hold the number; both cases skip the prefill.
		if(Number != null && !Number.equals("") )
		{
			//去掉国家代码前缀
			if(Number.startsWith("+86"))
			{
				// Drops the three-character +86 prefix, so +86123 becomes 123.
				Number = Number.substring(3, Number.length());
			}
			nameEdit.setText(Number);
		}
		passwordEdit = (EditText) findViewById(R.id.registerPassWord);
		confirmEdit = (EditText) findViewById(R.id.registerPassWord1);	
		
		emailEdit = (EditText)findViewById(R.id.post);
		
		//读取已保存的用户数据
		patient = session.getPatient();
		// Runs after the line-number prefill, so a saved mobile replaces it.
		if(patient != null)
		{
			nameEdit.setText(patient.getMobile());
			passwordEdit.setText(patient.getPsw());
			confirmEdit.setText(patient.getPsw());
			emailEdit.setText(patient.getPost());
		}
		
		agreementCheck =(ImageView)findViewById(R.id.agreementCheckBox);
		backButton = (ImageButton)findViewById(R.id.backBtn);
		registerButton = (ImageButton)findViewById(R.id.registerBtn02);
		//返回按钮，关闭页面
		backButton.setOnClickListener(new RegisterBackListener(this));
		
		agreementCheck.setOnClickListener(new AgreementToggleListener(this));
		//注册按钮，点击，调用RegisterSubmitListener用于注册；
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(progressDialog != null)
			{
				progressDialog.dismiss();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.bee);
			builder.setTitle("你确定退出吗？");
			builder.setPositiveButton("确定", new RegisterExitConfirmListener(this));
			builder.setNegativeButton("返回", new RegisterCancelListener(this));
			builder.show();
			return true;
		}else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

}

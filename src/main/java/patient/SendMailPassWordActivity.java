/*
 * Screen for the password-recovery mail: onCreate binds the title and content fields, shows the
 * registered e-mail from the Session's PatientRecord in the title, and hands the send button to
 * SendPasswordClickListener.
 */
package patient;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.com.daldenia.dida.R;

import db.PatientRecord;

import system.manager.Session;

public class SendMailPassWordActivity extends Activity 
{
	private EditText titleEdit;
	private EditText contentEdit;
	private Button backButton;
	private Button sendButton;
	
	private Session session;
	PatientRecord patient = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordemail);
		titleEdit = (EditText)findViewById(R.id.emailTitle);
		contentEdit = (EditText)findViewById(R.id.emailContent);
		backButton = (Button)findViewById(R.id.emailBack);
		sendButton = (Button)findViewById(R.id.emailSend);
		
		// The Application is cast to Session here, before getPatient is read.
		session = (Session)getApplication();
		
		patient = session.getPatient();
		// With no saved patient, the title keeps its layout default.
		if(patient != null)
		{
			titleEdit.setText("注册邮箱：" + patient.getPost());
		}
		
		backButton.setOnClickListener(new SendMailBackListener(this));
		
		sendButton.setOnClickListener(new SendPasswordClickListener(this));
	}
	
}

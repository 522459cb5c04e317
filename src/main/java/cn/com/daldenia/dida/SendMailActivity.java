/*
 * Feedback screen built from the passwordemail layout. It keeps the title and content fields as
 * package fields so the send and back listeners created with this activity can reach them.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * 意见反馈
 */
public class SendMailActivity extends Activity {
	
	EditText titleEdit;
	EditText contentEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordemail);
		titleEdit = (EditText) findViewById(R.id.emailTitle);
		contentEdit = (EditText) findViewById(R.id.emailContent);
		findViewById(R.id.emailSend).setOnClickListener(new SendMailClickListener(this));
		findViewById(R.id.emailBack).setOnClickListener(new SendMailCloseListener(this));
	}
}

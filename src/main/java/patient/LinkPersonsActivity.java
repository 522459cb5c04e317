/*
 * Screen for three emergency contacts plus family history, allergy and physical condition notes.
 * onCreate binds the fields and wires each contact's pick button to its own listener. It fills
 * every field from the Session's saved PatientRecord when one exists, and the submit button goes
 * to LinkPersonsClickListener. Results come back through handler, and the hardware back key is
 * replaced by an exit confirmation that first dismisses any open progress dialog.
 */
package patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.com.daldenia.dida.R;

import db.PatientRecord;

import system.manager.Session;

public class LinkPersonsActivity extends Activity
{
	//联系人A
	EditText contact1Name;
	EditText contact1Phone;
	private Button pickPhone1Button;
	//联系人B
	EditText contact2Name;
	EditText contact2Phone;
	private Button pickPhone2Button;
	//联系人C
	EditText contact3Name;
	EditText contact3Phone;
	private Button pickPhone3Button;
	
	EditText familyHistoryEdit;
	EditText allergyEdit;
	EditText conditionEdit;
	
	private ImageButton backButton;
	private ImageButton registerButton;
	
	Session session;
	String message;
	ProgressDialog progressDialog;
	
	/**
	 * The field initializer runs while the activity is constructed on the main thread, so this
	 * Handler delivers on the UI thread.
	 */
	Handler handler = new LinkPersonsResultHandler(this);
	PatientRecord patient = null;
	
	private void loadSession()
	{
		// Must run before session.getPatient() in onCreate, since session is null until then.
		session = (Session)getApplication();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//去除窗口标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Inflating the layout has to follow requestWindowFeature and precede every findViewById
		// below.
		setContentView(R.layout.linkpersons);
		
		loadSession();
		
		contact1Name = (EditText) findViewById(R.id.input_LinkP1);
		contact1Phone = (EditText) findViewById(R.id.input_LinkPhone1);
		//调用系统联系人，第一个联系人的按钮
		pickPhone1Button = (Button) findViewById(R.id.pickPhone1);
		contact2Name = (EditText) findViewById(R.id.input_LinkP2);
		contact2Phone = (EditText) findViewById(R.id.input_LinkPhone2);
		//调用系统联系人，第二个联系人的按钮
		pickPhone2Button = (Button) findViewById(R.id.pickPhone2);
		contact3Name = (EditText) findViewById(R.id.input_LinkP3);
		contact3Phone = (EditText) findViewById(R.id.input_LinkPhone3);
		//调用系统联系人，第三个联系人的按钮
		pickPhone3Button = (Button)findViewById(R.id.pickPhone3);
		
		familyHistoryEdit = (EditText)findViewById(R.id.FamilyHistory);
		allergyEdit = (EditText)findViewById(R.id.AllergicHistory);
		conditionEdit = (EditText)findViewById(R.id.PhysicalCondition);
		
		// May be null when nothing is saved; the fields then keep their layout defaults.
		patient = session.getPatient();

		pickPhone1Button.setOnClickListener(new CallFirstContactClickListener(this));
		pickPhone2Button.setOnClickListener(new CallSecondContactClickListener(this));
		pickPhone3Button.setOnClickListener(new CallThirdContactClickListener(this));

		if(patient != null)
		{
			contact1Name.setText(patient.getRelationName1());
			contact2Name.setText(patient.getRelationName2());
			contact3Name.setText(patient.getRelationName3());
			contact1Phone.setText(patient.getRelationTel1());
			contact2Phone.setText(patient.getRelationTel2());
			contact3Phone.setText(patient.getRelationTel3());
			familyHistoryEdit.setText(patient.getFamilyHistory());
			allergyEdit.setText(patient.getAllergicHistory());
			conditionEdit.setText(patient.getPhysicalCondition());
		}
		
		backButton = (ImageButton)findViewById(R.id.backBtn);
		registerButton = (ImageButton)findViewById(R.id.registerBtn02);
		//点击返回按钮
		backButton.setOnClickListener(new LinkPersonsNoOpClickListener(this));
		//提交按钮
		registerButton.setOnClickListener(new LinkPersonsClickListener(this));
	}
	//监听返回
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
		{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(progressDialog != null)
			{
				// Closes a progress dialog left from a submission before the exit prompt appears.
				progressDialog.dismiss();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.bee);
			builder.setTitle("你确定退出吗？");
			builder.setPositiveButton("确定", new LinkExitConfirmListener(this));
			builder.setNegativeButton("返回", new LinkPersonsCancelDialogListener(this));
			
			builder.show();
			// Consuming the key stops the default back handling from finishing the screen; the
			// outcome is left to LinkExitConfirmListener.
			return true;
		}else
		{
			return super.onKeyDown(keyCode, event);
		}
	}	
}

/*
 * Screen for editing a patient's basic profile: onCreate binds the form fields, fills them from
 * the Session's saved PatientRecord, and attaches listeners to the birth date field, the GPS
 * address button, the back button and the register button. The birth date is picked through dialog
 * id 1, whose DatePickerDialog starts from the year, month and day fields. refreshDateText writes
 * those fields back into the date text. Background results arrive through messageHandler, whose
 * handler dismisses progressDialog, so that dialog must be shown before a message is sent. The
 * hardware back key is intercepted with an exit confirmation.
 */
package patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import cn.com.daldenia.dida.R;

import db.PatientRecord;

import system.manager.Session;

public class BasePatientActivity extends Activity 
{
	EditText nameEdit;
	RadioButton manRadio;
	private RadioButton womanRadio;
	EditText dateEdit;
	EditText identityNoEdit;
	EditText homePhoneEdit;
	EditText homeAddressEdit;
	EditText bloodTypeEdit;
	EditText cardNumberEdit;
	EditText organizationEdit;
	EditText hospitalEdit;
	
	private ImageButton backButton;
	private ImageButton registerButton;
	private Button gpsButton;
	
	Session session;
	String message;
	ProgressDialog progressDialog;
	int year,month, day;
	/**
	 * Created while the activity is constructed on the main thread, so this Handler binds to the
	 * main Looper and handleMessage runs on the UI thread.
	 */
	Handler messageHandler = new BasePatientHandler(this);
	PatientRecord patient = null;
	
    private void loadSession()
    {
		// Casts the Application to Session; onCreate must call this before session.getPatient().
		session = (Session)getApplication();
    }
	private DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this);
	
	/* 显示日期 */
	final void refreshDateText()
	{
		// DatePicker months start at 0, hence month+1; month and day are zero-padded to two
		// digits, so month 8 and day 5 give the pieces 09 and 05.
		birthDateText.setText(year+"-" + (month+1<10?("0"+(month+1)):(month+1)) + "-" + (day<10?("0"+day):day));
	}
	    
	private EditText birthDateText = null;
	Handler dataHandler = new DateDialogHandler(this);
	private Button confirmButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//去除窗口标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.basepatient);
		
		loadSession();
		
		nameEdit = (EditText) findViewById(R.id.patientname);
		
		manRadio = (RadioButton) findViewById(R.id.manRadioButton01);
		womanRadio =(RadioButton) findViewById(R.id.womenRadioButton02);
		
		dateEdit = (EditText) findViewById(R.id.showdate);	
		// birthDateText aliases dateEdit, so refreshDateText writes into the same field the user
		// taps.
		birthDateText = dateEdit;
		dateEdit.setOnClickListener(new DateClickListener(this));
		identityNoEdit = (EditText) findViewById(R.id.IdentityNo);
		homePhoneEdit = (EditText) findViewById(R.id.HomeTel);
		homeAddressEdit = (EditText) findViewById(R.id.HomeAddress);
		bloodTypeEdit = (EditText) findViewById(R.id.BloodTypeName);
		cardNumberEdit = (EditText) findViewById(R.id.CardNumber);
		organizationEdit = (EditText) findViewById(R.id.OrganizationName);
		hospitalEdit = (EditText) findViewById(R.id.AssignedHospital);
		
		patient = session.getPatient();
		if(patient != null)
		{
			nameEdit.setText(patient.getName());
			dateEdit.setText(patient.getAge());
			identityNoEdit.setText(patient.getIdentityNo());
			homePhoneEdit.setText(patient.getHomeTel());
			homeAddressEdit.setText(patient.getHomeAddress());
			bloodTypeEdit.setText(patient.getBloodTypeName());
			cardNumberEdit.setText(patient.getCardNumber());
			organizationEdit.setText(patient.getOrganizationName());
			hospitalEdit.setText(patient.getAssignedHospital());
			
			// Any sex value other than 女 checks the man radio.
			if(patient.getSex().equals("女"))
			{
				womanRadio.setChecked(true);
			}else
			{
				manRadio.setChecked(true);
			}
		}
		
		backButton = (ImageButton)findViewById(R.id.backBtn);
		registerButton = (ImageButton)findViewById(R.id.registerBtn02);
		//点击返回
		backButton.setOnClickListener(new NoOpClickListener(this));
		
		//GPS导入紧急地址按钮
		gpsButton = (Button)findViewById(R.id.btnGpsAddress);
		gpsButton.setOnClickListener(new FillTextClickListener(this));
		
		//注册
		registerButton.setOnClickListener(new RegisterClickListener(this));	
	}
	@Override
    protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id)
		{
		case 1:
			// onCreateDialog runs once per id and the dialog is cached; onPrepareDialog below
			// pushes the current year, month and day each time it is shown again.
			dialog = new DatePickerDialog(this, dateListener, year, month, day);
			break;
		}
		return dialog;
	}
	@Override
    protected void onPrepareDialog(int id, Dialog dialog)
	{
		switch (id)
		{
		case 1:
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		}
	}
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(progressDialog != null)
			{
				progressDialog.dismiss();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.bee);
			builder.setTitle("你确定退出吗？");
			builder.setPositiveButton("确定", new ConfirmExitListener(this));
			builder.setNegativeButton("返回", new CancelDialogClickListener(this));
			
			builder.show();
			// Returning true consumes the back key, so the activity stays open until the confirm
			// button's listener acts.
			return true;
		}else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}

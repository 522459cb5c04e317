/*
 * Login screen that prefills the mobile number and password from the Session's saved PatientRecord
 * and wires the register, login and emergency-call buttons. It shares its address field and result
 * handler with the Session so that location results can reach this screen. startLocation only
 * configures the Session's LocationClient. sendLocation packs a position and the patient's mobile
 * into JSON and posts it from a worker thread. onStop stops the LocationClient, and the back key
 * opens an exit confirmation.
 */
package patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.com.daldenia.dida.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import db.PatientRecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import system.manager.Session;

public class LoginActivity extends Activity 
{
	
	EditText userNameEdit;
	EditText passwordEdit;
	EditText resultEdit;
    private EditText addressEdit;
	
	private ImageButton registerButton;
	private ImageButton loginButton;
	private ImageButton ambulanceButton;
	
	Session session;
	ProgressDialog progressDialog;
    LocationClient locationClient;
    /**
     * Starts empty and keeps the last JSON built by sendLocation.
     */
    String requestBody = "";
    
	Handler handler = new LoginResultHandler(this);
	PatientRecord patient = null;
	
	private void loadSession()
	{
		session = (Session)getApplication();
	}
	
	/**
	 * Expects at least three entries: index 0 is sent as Longitude, 1 as Latitude and 2 as Nation;
	 * a shorter array throws inside the try.
	 */
	final void sendLocation(String[] latitudeLongitude)
	{
		try
		{
			JSONObject locationJson = new JSONObject();
			locationJson.put("mobile", patient.getMobile());
			locationJson.put("Longitude", latitudeLongitude[0]);
			locationJson.put("Latitude", latitudeLongitude[1]);
			locationJson.put("Nation", latitudeLongitude[2]);
			requestBody = locationJson.toString();
		}catch(Exception e)
		{
			// A null patient or a short array lands here; requestBody then keeps its previous
			// value and the request below is still sent.
			Toast.makeText(getApplicationContext(), "gps服务错误！", Toast.LENGTH_LONG).show();
		}
		Map<String, String> params = new HashMap();
		params.put("param1", requestBody);
		// The host comes from the session's server config; the port and servlet path are fixed.
		String url = "http://" + session.getServerConfig().getHost()  + ":8787/120/GpsServlet";
		// The post runs off the main thread, because Android forbids network I/O on the UI thread.
		new Thread(new LocationRequestRunnable(this, url, params)).start();
	}
	
	/* 显示自定义Dialog */
	final void showNameDialog()
	{
		final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add);
        dialog.setTitle("输入真实姓名");
 
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
 
        Button confirmBtn = (Button)dialog.findViewById(R.id.button1);
        Button cancelBtn = (Button)dialog.findViewById(R.id.button2);
        confirmBtn.setOnClickListener(new DismissToastClickListener(this, dialog));
        cancelBtn.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
	}
	
	final void startLocation()
	{
    	LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02"); 
        // Requests a periodic fix every 10000 ms; setIsNeedAddress asks for a street address with
        // each fix.
        option.setScanSpan(10000); 
        option.setIsNeedAddress(true);
        // Only installs the options; nothing here starts the client.
        locationClient.setLocOption(option);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//去除窗口标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.login);
		
		loadSession();
		
		userNameEdit = (EditText) findViewById(R.id.userName);
		passwordEdit = (EditText) findViewById(R.id.passWord);
        resultEdit = (EditText) findViewById(R.id.et_result);
        addressEdit = (EditText) this.findViewById(R.id.et_adresult);
		registerButton = (ImageButton)findViewById(R.id.registerBtn01);
		loginButton = (ImageButton)findViewById(R.id.loginBtn);
		//急救按钮
		ambulanceButton = (ImageButton)findViewById(R.id.jijiuBtn);
		//拨打急救电话的功能
		ambulanceButton.setOnClickListener(new CallAmbulanceListener(this));
		
		patient = session.getPatient();
		
		if(patient != null)
		{
			userNameEdit.setText(patient.getMobile());
			passwordEdit.setText(patient.getPsw());
		}
		//注册按钮
		registerButton.setOnClickListener(new OpenRegisterClickListener(this));
		
		//登陆按钮
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		
		locationClient = session.locationClient;
		// Lets Session code write address results into this screen's field and post to this
		// screen's handler.
		session.addressResultEdit = this.addressEdit;
		session.setHandler(handler);
	}

	
	//点击返回键,退出程序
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
			builder.setPositiveButton("确定", new LoginExitConfirmListener(this));
			builder.setNegativeButton("返回", new LoginCancelListener(this));
			
			builder.show();
			return true;
		}else
		{
			return super.onKeyDown(keyCode, event);
		}
	}	
	@Override
	protected void onStop() {
   	 // locationClient is assigned in onCreate, so this relies on the Session having supplied a
   	 // non-null client.
   	 locationClient.stop();
   	 super.onStop();
	}
}

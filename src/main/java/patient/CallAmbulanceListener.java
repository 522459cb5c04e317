/*
 * Login-screen click handler that places a call to a fixed number through an
 * android.intent.action.CALL intent, or toasts a format error if InputValidator rejects that
 * number.
 */
package patient;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import system.manager.InputValidator;

class CallAmbulanceListener implements View.OnClickListener 
{
	final LoginActivity activity;
	
	CallAmbulanceListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)	
	{
		String phoneNumber = "120";
		if(InputValidator.isPhoneNumber(phoneNumber))
		{
			// ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
			// permission.
			Intent phoneIntent = new Intent("android.intent.action.CALL",   
		         Uri.parse("tel:" + phoneNumber));   
				activity.startActivityForResult(phoneIntent, 0);
		}else
		{
			Toast.makeText(activity, "要拨打的号码格式不对！", Toast.LENGTH_LONG).show();
		}
	}
}

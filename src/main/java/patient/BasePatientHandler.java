/*
 * Main-thread handler for the basic-info screen: dismisses the activity's progress dialog, then
 * toasts and prints the reply stored under the msg key.
 */
package patient;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//基本信息
class BasePatientHandler extends Handler 
{
	final BasePatientActivity activity;

	BasePatientHandler(BasePatientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.progressDialog.dismiss();
		String recvMessage = msg.getData().getString("msg");
		Toast.makeText(activity, recvMessage, Toast.LENGTH_LONG).show();
		System.out.println(recvMessage);
	}

}

/*
 * Receives the server reply on the main thread, dismisses the progress dialog that
 * RegisterSubmitListener showed, then toasts and prints the text under the msg key.
 */
package patient;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//注册结果
class RegisterHandler extends Handler {

	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity)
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

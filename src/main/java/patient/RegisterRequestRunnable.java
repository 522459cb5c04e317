/*
 * Worker-thread body for registration: posts the form through HttpFormPoster, wraps the reply
 * under the msg key and sends it to the activity's handler.
 */
package patient;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import remote.HttpFormPoster;

class RegisterRequestRunnable implements Runnable 
{
	final RegisterSubmitListener registerHandler;
	private final String url;
	private final Map params;
	
	RegisterRequestRunnable(RegisterSubmitListener registerHandler, String url, Map params)
	{
		this.registerHandler = registerHandler;
		this.url = url;
		this.params = params;
	}
	
	@Override
	public void run()
	{
		String recvMessage = HttpFormPoster.postForm(url, params);
		Bundle dataBundle = new Bundle();
		dataBundle.putString("msg", recvMessage);
		Message msg = new Message();
		msg.setData(dataBundle);
		// Handler delivery moves the result back to the main thread, where RegisterHandler can
		// touch views.
		registerHandler.activity.handler.sendMessage(msg);
	}
}

/*
 * Back button of the password-mail screen; finishes the activity, returning to the previous screen
 * on the back stack.
 */
package patient;

import android.view.View;

class SendMailBackListener implements View.OnClickListener 
{
	final SendMailPassWordActivity activity;
	
	SendMailBackListener(SendMailPassWordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.finish();
	}

}

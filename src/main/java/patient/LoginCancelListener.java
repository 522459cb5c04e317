/*
 * Negative button of the login exit prompt: cancels the dialog so the login screen stays open.
 */
package patient;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnClickListener 
{
	final LoginActivity activity;
	LoginCancelListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}

/*
 * Negative button of the registration exit prompt; cancelling the dialog leaves the registration
 * screen open.
 */
package patient;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnClickListener 
{
	final RegisterActivity activity;
	
	RegisterCancelListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{		
		dialog.cancel();
	}

}

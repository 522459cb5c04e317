/*
 * Registration back button: finishes the activity directly, skipping the exit prompt that the
 * hardware back key shows.
 */
package patient;

import android.view.View;

//监听返回
class RegisterBackListener implements View.OnClickListener 
{
	final RegisterActivity activity;

	RegisterBackListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}

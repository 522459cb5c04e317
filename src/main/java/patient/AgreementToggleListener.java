/*
 * Flips the static RegisterActivity.agreed flag on each tap of the terms image and swaps its
 * drawable to match.
 */
package patient;

import android.view.View;

import cn.com.daldenia.dida.R;

class AgreementToggleListener implements View.OnClickListener 
{
	final RegisterActivity activity;
	
	AgreementToggleListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		// From false it shows checkbox_n and sets true; from true it shows checkbox_s and sets
		// false.
		if(!RegisterActivity.agreed)
		{
			activity.agreementCheck.setImageResource(R.drawable.checkbox_n);
			RegisterActivity.agreed = true;
		}else
		{
			activity.agreementCheck.setImageResource(R.drawable.checkbox_s);
			RegisterActivity.agreed = false;
		}	
	}
}

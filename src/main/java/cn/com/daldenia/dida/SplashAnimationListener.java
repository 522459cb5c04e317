/*
 * Leaves the splash screen when its animation ends by starting MainActivity and finishing
 * LogoActivity. Start and repeat events are ignored.
 */
package cn.com.daldenia.dida;

import android.content.Intent;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
	
	final LogoActivity activity;
	
	SplashAnimationListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	public void onAnimationEnd(Animation animation) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		// Finishing removes the splash screen from the back stack, so Back from MainActivity does
		// not return to it.
		activity.finish();
	}
	
	public void onAnimationRepeat(Animation animation) {
		//do nothing
	}
	
	public void onAnimationStart(Animation animation) {
		//do nothing
	}
}

/*
 * Splash screen that loads the logo animation and starts it on the logo view.
 * SplashAnimationListener receives the animation's callbacks, so anything that follows the
 * animation is decided there and not in this class.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 启动画面，动画结束后进入主界面
 */
public class LogoActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.logo);
		animation.setAnimationListener(new SplashAnimationListener(this));
		findViewById(R.id.logo).startAnimation(animation);
	}
}

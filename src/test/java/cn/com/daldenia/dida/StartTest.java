/*
 * Checks the start-up path. The logo screen hands over to MainActivity after its delay and
 * finishes. Each radio button of MainActivity selects the matching tab, and that tab's content
 * intent opens a screen that does not close itself.
 */
package cn.com.daldenia.dida;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import patient.BasePatientActivity;
import patient.LinkPersonsActivity;
import patient.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashEndsOnMainActivity() {
		LogoActivity logo = Robolectric.setupActivity(LogoActivity.class);
		// Advances the looper clock by 3 seconds of virtual time, so the delayed hand-over fires
		// without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, logo.isFinishing());
	}

	@Test
	public void eachRadioButtonOpensItsTab() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The three arrays are parallel by index. radio_button0 comes last and pairs with the
		// login tab.
		int[] buttons = {R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4, R.id.radio_button0};
		String[] tags = {"基本信息", "病史", "位置", "更多", "登录"};
		Class<?>[] screens = {BasePatientActivity.class, LinkPersonsActivity.class, LocationActivity.class,
				MoreActivity.class, LoginActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			((RadioButton) main.findViewById(buttons[i])).setChecked(true);
			assertEquals(tags[i], main.tabHost.getCurrentTabTag());
			Intent intent = shadowOf(shadowOf(main.tabHost).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Each screen is built from the tab's own intent, and must not finish itself during
			// setup.
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
			assertEquals(false, screen.isFinishing());
		}
	}
}

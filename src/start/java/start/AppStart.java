/*
 * Robolectric-hosted run that starts local centre, dictionary and SMTP servers and points the app
 * at the local centre. It then walks from the splash to the main screen, through each tab and a
 * few further screens, saving each one as a PNG. The servers are stopped in finally, in reverse
 * order of starting, even when a screen fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

import cn.com.daldenia.dida.DidaActivity;
import cn.com.daldenia.dida.LogoActivity;
import cn.com.daldenia.dida.R;
import cn.com.daldenia.dida.TransActivity;
import cn.com.daldenia.dida.WordsBookActivity;
import stubs.CentreServer;
import stubs.DictServer;
import support.TestSupport;

/**
 * The app's start on this machine: Robolectric is its host. It starts the stand-in servers, points
 * the app at them, launches LogoActivity, lets the splash end on MainActivity, and saves a
 * screenshot of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * Relative to the working directory, and created at the start of the run.
	 */
	private static final File SCREENS = new File("target/screens");

	/**
	 * The view must already be laid out, because a zero width or height makes createBitmap throw
	 * IllegalArgumentException.
	 */
	private static void save(View window, String name) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + new File(SCREENS, name + ".png"));
	}

	private static void open(Class<? extends Activity> screen, Intent intent, String name) throws IOException {
		// setup drives the activity through create, start and resume and makes it visible. Idling
		// the main looper then runs any posted work before the window is drawn.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		save(activity.getWindow().getDecorView(), name);
	}

	@Test
	public void start() throws Exception {
		SCREENS.mkdirs();
		CentreServer centre = new CentreServer(1, null);
		DictServer dictionary = new DictServer();
		// Listens on port 25 on the loopback address. The registered user lets sends that
		// authenticate be accepted.
		GreenMail smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.setUser("mailer@mail.example", "mailer", "YOUR_MAIL_PASSWORD");
		smtp.start();
		try {
			// Runs before any activity starts, so every screen reads the local centre.
			TestSupport.useLocalCentre();
			LogoActivity logo = Robolectric.setupActivity(LogoActivity.class);
			save(logo.getWindow().getDecorView(), "splash");
			// Advances the paused main looper by three seconds so the splash animation can finish.
			// The activity it starts is then recorded and handed back by getNextStartedActivity.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(logo).getNextStartedActivity();
			// Fully qualified because db.MainActivity, opened below, has the same simple name.
			cn.com.daldenia.dida.MainActivity main = Robolectric.buildActivity(
					cn.com.daldenia.dida.MainActivity.class, next).setup().get();
			save(main.getWindow().getDecorView(), "main");
			// After checking each radio button, the current tab spec is read back, so the screen
			// opened is whatever the check listener selected. The screens are saved as tab0 to
			// tab4 in button order.
			int[] buttons = {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4};
			for (int i = 0; i < buttons.length; i++) {
				((RadioButton) main.findViewById(buttons[i])).setChecked(true);
				ShadowTabHost tabs = shadowOf(main.getTabHost());
				Intent tab = shadowOf(tabs.getCurrentTabSpec()).getContentAsIntent();
				// Starts a fresh activity from the tab's intent rather than capturing the one
				// embedded in the tab host.
				open(Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab, "tab" + i);
			}
			open(db.MainActivity.class, null, "db-main");
			open(DidaActivity.class, null, "dida");
			open(TransActivity.class, null, "trans");
			// WordsBookActivity has no layout of its own, so the dialog it opens is the window
			// that gets saved.
			Robolectric.setupActivity(WordsBookActivity.class);
			save(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "wordsbook");
		} finally {
			smtp.stop();
			dictionary.stop();
			centre.stop();
		}
	}
}

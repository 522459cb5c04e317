/*
 * Helpers shared by the Robolectric tests. One repoints the app's centre address in its SysConfig
 * table; the others poll the main looper until a result from a background thread shows up.
 */
package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import db.PatientDbHelper;

public final class TestSupport {

	/** Points the app at the centre replacement on this machine through the SysConfig row. */
	public static void useLocalCentre() {
		// The update has no where clause, so every SysConfig row gets the loopback address.
		new PatientDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("update SysConfig set centerIp = ?", new Object[] {"127.0.0.1"});
	}

	/** Runs the main looper until the condition holds, while worker threads finish their requests. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about 10 seconds. Each round idles the main looper so
		// callbacks posted by worker threads run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If the condition still fails after the last round, the assertion fails the test instead
		// of letting it go on.
		assertTrue(condition.getAsBoolean());
	}

	public static void waitForToast(String text) throws InterruptedException {
		// Only the latest toast is compared, so a matching toast that has since been replaced does
		// not count.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}

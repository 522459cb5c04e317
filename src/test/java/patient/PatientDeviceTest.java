/*
 * Covers device-facing behaviour of the patient screens: the position sent at login, the geocoded
 * address reused on other screens, call buttons, the birth-date picker and the back-key
 * confirmation. Each test starts a fresh CentreServer, points the app at it with useLocalCentre
 * and stops it afterwards. loginAt fakes where the device is. It grants the location permission,
 * sets a GPS last-known location and makes the shadow geocoder return one address, then logs in
 * with fixed credentials.
 */
package patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.daldenia.dida.LocationActivity;
import cn.com.daldenia.dida.R;
import stubs.CentreServer;
import support.TestSupport;
import system.manager.Session;

@RunWith(RobolectricTestRunner.class)
public class PatientDeviceTest {

	private CentreServer centre;

	@Before
	public void startCentre() throws Exception {
		centre = new CentreServer(1, null);
		TestSupport.useLocalCentre();
	}

	@After
	public void stopCentre() {
		centre.stop();
	}

	/** Logs in where the device stands at the given place. */
	private static LoginActivity loginAt(String address) {
		Session session = (Session) RuntimeEnvironment.getApplication();
		// The permission is granted before any screen starts, so reading the last known location
		// is allowed.
		shadowOf(session).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLongitude(120.15);
		location.setLatitude(30.28);
		// The shadow LocationManager returns this fix as the GPS provider's last known location.
		shadowOf((LocationManager) session.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		Address found = new Address(Locale.CHINA);
		found.setAddressLine(0, address);
		// The shadow geocoder answers any lookup with this single address, whatever the
		// coordinates.
		shadowOf(session.locationClient.geocoder).setFromLocation(Collections.singletonList(found));
		LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
		screen.userNameEdit.setText("13800000005");
		screen.passwordEdit.setText("pw");
		screen.findViewById(R.id.loginBtn).performClick();
		return screen;
	}

	@Test
	public void loginSendsThePositionToTheCentre() throws Exception {
		// Registers first so the centre holds an account that the login can update with the
		// position.
		PatientScreensTest.registerAtCentre("13800000005", "pw");
		LoginActivity screen = loginAt("西湖区文三路1号");
		// The centre stores the address under nation. The update happens after the login request,
		// so the test polls for it.
		waitUntil(() -> "西湖区文三路1号".equals(centre.accounts.get("13800000005").get("nation")));
		// The coordinates reach the centre as strings in the same decimal form they were set with.
		assertEquals("120.15", centre.accounts.get("13800000005").get("longitude"));
		assertEquals("30.28", centre.accounts.get("13800000005").get("latitude"));
		assertEquals("西湖区文三路1号", ((EditText) screen.findViewById(R.id.et_adresult)).getText().toString());
	}

	@Test
	public void theAddressFillsTheHomeAddressAndThePositionTab() {
		// Only the address kept on the device matters here, so no account is registered.
		loginAt("滨江区江南大道2号");
		BasePatientActivity basic = Robolectric.setupActivity(BasePatientActivity.class);
		// The GPS-address button copies the address found at login into the home address field.
		basic.findViewById(R.id.btnGpsAddress).performClick();
		assertEquals("滨江区江南大道2号", basic.homeAddressEdit.getText().toString());
		LocationActivity position = Robolectric.setupActivity(LocationActivity.class);
		ViewGroup content = position.findViewById(android.R.id.content);
		// The position screen shows the address in the first child of its content view.
		assertEquals("滨江区江南大道2号", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void callButtonsDialTheirNumbers() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.jijiuBtn).performClick();
		Intent call = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The emergency button dials 120 with ACTION_CALL, not ACTION_DIAL.
		assertEquals("tel:120", call.getDataString());

		LinkPersonsActivity contacts = Robolectric.setupActivity(LinkPersonsActivity.class);
		contacts.contact3Phone.setText("0571-87654321");
		contacts.findViewById(R.id.pickPhone3).performClick();
		assertEquals("tel:0571-87654321", shadowOf(contacts).getNextStartedActivity().getDataString());
		// "12ab" fails the phone check, so the screen shows a toast and starts no call; the queue
		// returns null.
		contacts.contact2Phone.setText("12ab");
		contacts.findViewById(R.id.pickPhone2).performClick();
		assertEquals("要拨打的号码格式不对！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(contacts).getNextStartedActivity());
	}

	@Test
	public void tappingTheBirthDateOpensThePickerAndShowsThePickedDate() {
		BasePatientActivity screen = Robolectric.setupActivity(BasePatientActivity.class);
		screen.dateEdit.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		// DatePicker months are zero-based, so 4 is May. The field shows 1990-05-06, with month
		// and day zero-padded.
		picker.updateDate(1990, 4, 6);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1990-05-06", screen.dateEdit.getText().toString());
	}

	@Test
	public void backKeyAsksBeforeLeavingEachScreen() {
		Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, BasePatientActivity.class,
				LinkPersonsActivity.class};
		for (Class<?> screenClass : screens) {
			Activity screen = Robolectric.setupActivity(screenClass.asSubclass(Activity.class));
			// onKeyDown is called directly with a key-down event; no key-up is sent.
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("你确定退出吗？", shadowOf(dialog).getTitle().toString());
			// The negative button closes the dialog and leaves the screen running.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(screen.isFinishing());
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// A second back press raises a new dialog, and its positive button finishes the
			// screen.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screenClass.getName(), screen.isFinishing());
		}
	}
}

/*
 * Drives the More screen through Robolectric: the about dialog, the wireless-settings shortcut,
 * the online upgrade against a local CentreServer, the feedback mail screen and the
 * password-recovery mail. The upgrade tests share askForUpgrade. It points the app at the local
 * centre, taps through the first dialog and idles the main looper, so the centre's answer is on
 * screen before a test reads the latest dialog. Background downloads and sends are awaited with
 * TestSupport polling. Each CentreServer or GreenMail server is stopped in a finally block, so a
 * failed assertion does not leave its port taken for the next test.
 */
package cn.com.daldenia.dida;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import db.PatientRecord;
import patient.SendMailPassWordActivity;
import stubs.CentreServer;
import support.TestSupport;
import system.manager.Session;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Test
	public void aboutShowsTheVersionName() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.btnAbout).performClick();
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// Only the prefix is checked: the app name, version 1.0 and a newline. Whatever the about
		// text holds after that can change without breaking the test.
		assertTrue(message, message.startsWith("急救助手：1.0\n"));
	}

	@Test
	public void wirelessSettingsOpenTheSystemScreen() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.btnWireless).performClick();
		// getNextStartedActivity pops the intent from the shadow's queue, so a second call here
		// would see nothing.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(more).getNextStartedActivity().getAction());
	}

	/** Taps 升级 and then 升级程序. */
	private static MoreActivity askForUpgrade() {
		// Runs first, so the centre address stored in SysConfig is already the local one when the
		// screen or its upgrade request reads it.
		TestSupport.useLocalCentre();
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.btnUpgrade).performClick();
		// The positive button of the first question starts the version check against the centre.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the check posted to the main thread, so the latest dialog
		// afterwards is the one raised by the centre's answer.
		shadowOf(Looper.getMainLooper()).idle();
		return more;
	}

	@Test
	public void upgradeDownloadsTheNewerProgramAndHandsItToTheInstaller() throws Exception {
		File apk = File.createTempFile("centre", ".apk");
		// The last byte is set to 7, so assertArrayEquals later catches a download that is cut
		// short or leaves its tail zero-filled.
		byte[] program = new byte[5000];
		program[4999] = 7;
		Files.write(apk.toPath(), program);
		// With 2, the test expects the centre to report a newer version, which is what brings up
		// the new-version offer.
		CentreServer centre = new CentreServer(2, apk);
		try {
			MoreActivity more = askForUpgrade();
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The download finishes off the main thread. peekNextStartedActivity does not consume
			// the intent, so the next line still receives it.
			TestSupport.waitUntil(() -> shadowOf(more).peekNextStartedActivity() != null);
			Intent install = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The progress dialog has to be gone once the installer intent is started.
			assertFalse(more.progressDialog.isShowing());
			File saved = new File(Environment.getExternalStorageDirectory(), "MobilePatient.apk");
			// The install intent must point at the same fixed file in the external storage root
			// that the download wrote.
			assertEquals(saved.getPath(), install.getData().getPath());
			assertArrayEquals(program, Files.readAllBytes(saved.toPath()));
		} finally {
			centre.stop();
		}
	}

	@Test
	public void upgradeTellsWhenTheDownloadFails() throws Exception {
		// With null instead of a file, the test expects the later download to fail.
		CentreServer centre = new CentreServer(2, null);
		MoreActivity more;
		try {
			more = askForUpgrade();
		} finally {
			// The centre is stopped before the offer is accepted on the next line, so the download
			// also finds no server listening.
			centre.stop();
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits for the download-failed toast, which asks the user to check the network.
		TestSupport.waitForToast("下载失败，请检查网络！");
		assertFalse(more.progressDialog.isShowing());
	}

	@Test
	public void upgradeOffersNothingWhenTheCentreHasNoNewerVersion() throws Exception {
		CentreServer centre = new CentreServer(1, null);
		try {
			askForUpgrade();
			// The latest dialog is still the first upgrade question, which shows that no
			// new-version offer was opened when the centre's version is 1.
			assertEquals("是在线升级程序？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		} finally {
			centre.stop();
		}
	}

	@Test
	public void feedbackChecksItsFieldsThenHandsTheMailToTheSystem() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.btnMail).performClick();
		Intent open = shadowOf(more).getNextStartedActivity();
		SendMailActivity mail = Robolectric.buildActivity(SendMailActivity.class, open).setup().get();
		mail.findViewById(R.id.emailSend).performClick();
		// The fields are checked in order: an empty title is reported first and stops the send, so
		// the content check is only reached once the title is set.
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		mail.titleEdit.setText("建议");
		mail.findViewById(R.id.emailSend).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		mail.contentEdit.setText("很好用");
		mail.findViewById(R.id.emailSend).performClick();
		// The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, as a chooser does, so
		// the mail fields are read from the inner intent.
		Intent send = shadowOf(mail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("建议", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
		// After handing the mail over, the screen shows its success toast and finishes itself.
		assertTrue(mail.isFinishing());

		// A second instance is built from the same opening intent to check that the back button
		// finishes the screen without sending.
		SendMailActivity closed = Robolectric.buildActivity(SendMailActivity.class, open).setup().get();
		closed.findViewById(R.id.emailBack).performClick();
		assertTrue(closed.isFinishing());
	}

	@Test
	public void passwordMailGoesToTheRegisteredAddress() throws Exception {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.btnPasswordMail).performClick();
		Intent open = shadowOf(more).getNextStartedActivity();
		SendMailPassWordActivity unregistered = Robolectric.buildActivity(SendMailPassWordActivity.class, open).setup().get();
		unregistered.findViewById(R.id.emailSend).performClick();
		// With no address registered on the session's patient, the send is refused before any
		// network use.
		assertEquals("未注册邮箱,不能发送！", ShadowToast.getTextOfLatestToast());

		// The patient record lives on the application object, so filling it here is what later
		// screens of this test read.
		PatientRecord patient = ((Session) RuntimeEnvironment.getApplication()).getPatient();
		patient.setMobile("13800000006");
		patient.setName("赵六");
		patient.setPsw("secret6");
		patient.setPost("zhao@mail.example");
		Robolectric.buildActivity(SendMailPassWordActivity.class, open).setup().get().findViewById(R.id.emailSend).performClick();
		// No SMTP server is listening yet, so this send fails and shows the network-error toast.
		assertEquals("发送失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		// GreenMail listens on SMTP port 25 on the loopback address; the test expects the
		// activity's next send to arrive there.
		GreenMail smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		// Creates the sending account on the server, with its mail address, login and password.
		smtp.setUser("mailer@mail.example", "mailer", "YOUR_MAIL_PASSWORD");
		smtp.start();
		try {
			SendMailPassWordActivity screen = Robolectric.buildActivity(SendMailPassWordActivity.class, open).setup().get();
			screen.findViewById(R.id.emailSend).performClick();
			assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
			// Waits up to 5000 ms for one message, because delivery may still be running when the
			// toast appears.
			assertTrue(smtp.waitForIncomingEmail(5000, 1));
			MimeMessage received = smtp.getReceivedMessages()[0];
			assertEquals("zhao@mail.example", received.getAllRecipients()[0].toString());
			assertEquals("手机急救助手-密码找回", received.getSubject());
			// The body is the mobile number, name and password, each prefixed by a label and a
			// bar. It is trimmed so trailing line breaks added in transport do not matter.
			assertEquals("|注册手机号：13800000006|注册姓名:赵六|登陆系统密码:secret6", received.getContent().toString().trim());
		} finally {
			smtp.stop();
		}
	}
}

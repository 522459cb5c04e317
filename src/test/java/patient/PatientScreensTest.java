/*
 * Runs the registration, login, basic-information and contacts screens against a local
 * CentreServer that is started and stopped around each test. It checks the validation toasts in
 * the order the screens test their fields, then what ends up in centre.accounts and in the local
 * PatientDao store. registerAtCentre posts straight to the centre's register servlet, bypassing
 * the UI. Helpers fill fields, click submit and return the latest toast. Validation toasts appear
 * at once; network answers arrive later and are awaited with waitUntil or waitForToast.
 */
package patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.waitForToast;
import static support.TestSupport.waitUntil;

import android.app.Dialog;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.daldenia.dida.R;
import db.PatientDao;
import db.PatientRecord;
import remote.HttpFormPoster;
import stubs.CentreServer;
import support.TestSupport;
import system.manager.Session;

@RunWith(RobolectricTestRunner.class)
public class PatientScreensTest {

	/**
	 * The form posts below only get their expected answers while CentreServer answers at this
	 * loopback address and port.
	 */
	private static final String CENTRE = "http://127.0.0.1:8787/120/";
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

	/**
	 * Package-private and static so PatientDeviceTest can register accounts the same way.
	 */
	static void registerAtCentre(String mobile, String psw) {
		Map<String, String> form = new HashMap<>();
		form.put("mobile", mobile);
		form.put("psw", psw);
		form.put("post", "p@mail.example");
		// The servlet answers in plain text, and success is the registered-successfully message.
		assertEquals("注册成功", HttpFormPoster.postForm(CENTRE + "PatientRegisterServlet", form));
	}

	/**
	 * fields holds mobile, password, confirmation and email, in that order. The mobile goes into
	 * nameEdit, which is the field the screen checks as the phone number.
	 */
	private static String submitAndToast(RegisterActivity screen, String... fields) {
		screen.nameEdit.setText(fields[0]);
		screen.passwordEdit.setText(fields[1]);
		screen.confirmEdit.setText(fields[2]);
		screen.emailEdit.setText(fields[3]);
		screen.findViewById(R.id.registerBtn02).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void registerChecksEachFieldInTurnThenStoresTheAccount() throws Exception {
		RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
		// Each call below breaks exactly one field. The toast sequence therefore pins the check
		// order: empty mobile, mobile format, password, confirmation, match, empty email, email
		// format, agreement.
		assertEquals("手机号不能为空", submitAndToast(screen, "", "pw", "pw", "a@b.cn"));
		assertEquals("手机号码格式不正确", submitAndToast(screen, "1380000", "pw", "pw", "a@b.cn"));
		assertEquals("密码不能为空", submitAndToast(screen, "13800000001", "", "pw", "a@b.cn"));
		assertEquals("确认密码不能为空", submitAndToast(screen, "13800000001", "pw", "", "a@b.cn"));
		assertEquals("密码二次输入不匹配！", submitAndToast(screen, "13800000001", "pw", "px", "a@b.cn"));
		assertEquals("邮箱不能为空，用于找回密码！", submitAndToast(screen, "13800000001", "pw", "pw", ""));
		assertEquals("邮箱格式不正确", submitAndToast(screen, "13800000001", "pw", "pw", "a.cn"));
		// The agreement box starts checked, so one click unchecks it and the second click restores
		// it.
		screen.agreementCheck.performClick();
		assertEquals("注册前请仔细阅读使用条款！", submitAndToast(screen, "13800000001", "pw", "pw", "a@b.cn"));
		screen.agreementCheck.performClick();

		submitAndToast(screen, "13800000001", "pw", "pw", "a@b.cn");
		// Registration reaches the centre on a worker thread, so the success toast is polled for.
		waitForToast("注册成功");
		assertEquals("a@b.cn", centre.accounts.get("13800000001").get("post"));
		// The account is also written to the local store.
		PatientRecord stored = new PatientDao(screen).loadPatient();
		assertEquals("13800000001", stored.getMobile());
		assertEquals("pw", stored.getPsw());

		submitAndToast(screen, "13800000001", "pw", "pw", "a@b.cn");
		// Registering the same mobile again is refused by the centre as already registered.
		waitForToast("该手机号已注册");
	}

	private static void login(LoginActivity screen, String mobile, String psw) {
		screen.userNameEdit.setText(mobile);
		screen.passwordEdit.setText(psw);
		// Clearing the result first keeps a wait from matching the answer of an earlier login.
		screen.resultEdit.setText("");
		screen.findViewById(R.id.loginBtn).performClick();
	}

	@Test
	public void loginShowsTheCentresAnswer() throws Exception {
		LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
		login(screen, "", "pw");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login(screen, "13800000002", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

		registerAtCentre("13800000002", "pw");
		login(screen, "13800000002", "bad");
		waitUntil(() -> screen.resultEdit.getText().toString().equals("手机号或密码错误"));
		// The typed password is written to the local store even though the centre rejected it.
		assertEquals("bad", new PatientDao(screen).loadPatient().getPsw());

		login(screen, "13800000002", "pw");
		waitUntil(() -> screen.resultEdit.getText().toString().equals("登录成功"));
		// After the first successful login, while the centre has no name for the account, a dialog
		// appears. Its button1 closes it and shows a data-added toast.
		Dialog nameDialog = ShadowDialog.getLatestDialog();
		assertTrue(nameDialog.isShowing());
		nameDialog.findViewById(R.id.button1).performClick();
		assertFalse(nameDialog.isShowing());
		assertEquals("成功添加数据", ShadowToast.getTextOfLatestToast());

		Map<String, String> form = new HashMap<>();
		// param1 carries one JSON object, with keys mobile, name and HomeAddress, posted directly
		// to the patient servlet.
		form.put("param1", new JSONObject().put("mobile", "13800000002").put("name", "张三")
				.put("HomeAddress", "人民路1号").toString());
		assertEquals("提交成功", HttpFormPoster.postForm(CENTRE + "PatientServlet", form));
		login(screen, "13800000002", "pw");
		// The result lists fields as label and value; an unset field such as sex shows an empty
		// value followed by a comma.
		waitUntil(() -> screen.resultEdit.getText().toString().contains("姓名:张三"));
		assertTrue(screen.resultEdit.getText().toString().contains("家庭住址:人民路1号"));
		assertEquals("张三", ((Session) RuntimeEnvironment.getApplication()).getPatient().getName());
		assertTrue(screen.resultEdit.getText().toString().contains("性别:,"));
		// The password kept in the session survives the profile loaded at login.
		assertEquals("pw", ((Session) RuntimeEnvironment.getApplication()).getPatient().getPsw());

		// With the centre stopped, the next login reports a server error that asks the user to
		// check the network.
		centre.stop();
		login(screen, "13800000002", "pw");
		waitUntil(() -> screen.resultEdit.getText().toString().equals("登录服务器错误，请检查网络！"));
	}

	@Test
	public void basicInfoChecksTheNameThenSavesLocallyAndAtTheCentre() throws Exception {
		registerAtCentre("13800000003", "pw");
		((Session) RuntimeEnvironment.getApplication()).getPatient().setMobile("13800000003");
		BasePatientActivity screen = Robolectric.setupActivity(BasePatientActivity.class);
		screen.nameEdit.setText("");
		screen.findViewById(R.id.registerBtn02).performClick();
		assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
		screen.nameEdit.setText("Li Si");
		screen.findViewById(R.id.registerBtn02).performClick();
		// A name with no Chinese character is rejected even when it is not empty.
		assertEquals("姓名必须包含汉字", ShadowToast.getTextOfLatestToast());

		screen.nameEdit.setText("李四");
		((RadioButton) screen.findViewById(R.id.womenRadioButton02)).setChecked(true);
		screen.homeAddressEdit.setText("解放路2号");
		screen.findViewById(R.id.registerBtn02).performClick();
		waitForToast("提交成功");
		assertEquals("李四", centre.accounts.get("13800000003").get("name"));
		assertEquals("解放路2号", centre.accounts.get("13800000003").get("homeAddress"));

		((Session) RuntimeEnvironment.getApplication()).setPatient(null);
		BasePatientActivity reopened = Robolectric.setupActivity(BasePatientActivity.class);
		assertEquals("李四", reopened.nameEdit.getText().toString());
		assertTrue(((RadioButton) reopened.findViewById(R.id.womenRadioButton02)).isChecked());
	}

	private static String submitContacts(LinkPersonsActivity screen, String name, String phone, String history) {
		screen.contact1Name.setText(name);
		screen.contact1Phone.setText(phone);
		screen.familyHistoryEdit.setText(history);
		screen.findViewById(R.id.registerBtn02).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void contactsAndHistoryCheckThenSaveLocallyAndAtTheCentre() throws Exception {
		registerAtCentre("13800000004", "pw");
		((Session) RuntimeEnvironment.getApplication()).getPatient().setMobile("13800000004");
		LinkPersonsActivity screen = Robolectric.setupActivity(LinkPersonsActivity.class);
		// Each call breaks one value, pinning the order: name empty, name without Chinese, phone
		// empty, phone format, history empty, history without Chinese.
		assertEquals("联系人1不能为空！", submitContacts(screen, "", "13900000000", "高血压"));
		assertEquals("联系人1必须包括中文！", submitContacts(screen, "Wang", "13900000000", "高血压"));
		assertEquals("联系号码1不能为空！", submitContacts(screen, "王五", "", "高血压"));
		assertEquals("联系号码1格式不对！", submitContacts(screen, "王五", "139", "高血压"));
		assertEquals("疾病史不能为空！", submitContacts(screen, "王五", "13900000000", ""));
		assertEquals("疾病史内容必须包括中文！", submitContacts(screen, "王五", "13900000000", "none"));

		screen.allergyEdit.setText("青霉素");
		submitContacts(screen, "王五", "13900000000", "高血压");
		waitForToast("提交成功");
		assertEquals("王五", centre.accounts.get("13800000004").get("relationName1"));
		assertEquals("青霉素", centre.accounts.get("13800000004").get("allergicHistory"));
		PatientRecord stored = new PatientDao(screen).loadPatient();
		// The first contact's phone and the history are stored locally as well as at the centre.
		assertEquals("13900000000", stored.getRelationTel1());
		assertEquals("高血压", stored.getFamilyHistory());
	}
}

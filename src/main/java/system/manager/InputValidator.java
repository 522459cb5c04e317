package system.manager;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class InputValidator {
	
	//急救电话、手机号码、带区号的固定电话
	private static final Pattern PHONE = Pattern.compile("120|1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");
	private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
	private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	
	public static boolean isPhoneNumber(String text) {
		return PHONE.matcher(text.trim()).matches();
	}
	
	public static boolean containsChinese(String text) {
		// Uses find, so a single character in the range is enough; abc医 returns true.
		return CHINESE.matcher(text).find();
	}
	
	public static boolean isEmail(String text) {
		return EMAIL.matcher(text.trim()).matches();
	}
}

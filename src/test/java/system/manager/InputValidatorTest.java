/*
 * Pins InputValidator's rules with sample inputs. It covers which phone number shapes pass, that
 * one Chinese character is enough for containsChinese, and that an email needs a dotted domain and
 * no spaces.
 */
package system.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

	@Test
	public void phoneNumbersLetEmergencyMobileAndLandlineNumbersThrough() {
		for (String number : new String[] {"120", "13812345678", "0571-87654321", "01087654321"}) {
			assertTrue(number, InputValidator.isPhoneNumber(number));
		}
		// These fail: empty, ten digits, a mobile starting with 12, letters, and a landline with
		// too few digits after the area code.
		for (String number : new String[] {"", "1381234567", "12812345678", "abc", "0571-8765"}) {
			assertFalse(number, InputValidator.isPhoneNumber(number));
		}
	}

	@Test
	public void chineseAndEmailChecks() {
		assertTrue(InputValidator.containsChinese("Li 四"));
		assertFalse(InputValidator.containsChinese("Li Si"));
		assertTrue(InputValidator.isEmail("li.si@mail.example"));
		assertFalse(InputValidator.isEmail("li.si@mail"));
		assertFalse(InputValidator.isEmail("li si@mail.example"));
	}
}

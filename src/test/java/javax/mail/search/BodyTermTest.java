/*
 * Exercises BodyTerm.match on MimeMessages parsed from raw header and body lines. The pattern
 * matches text parts without regard to case and is ignored in non-text parts. It is searched
 * through nested multiparts, including a part that is a whole attached message. equals compares
 * the patterns.
 */
package javax.mail.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

public class BodyTermTest {

	/** A message as a mail store hands it in: its lines, parsed. */
	private static Message message(String... lines) throws Exception {
		// Lines are joined with CRLF as mail requires; the empty line ends the headers.
		return new MimeMessage(Session.getInstance(new Properties()),
				new ByteArrayInputStream(String.join("\r\n", lines).getBytes(StandardCharsets.US_ASCII)));
	}

	@Test
	public void matchesThePatternInAnyTextPartOfTheMessage() throws Exception {
		// The pattern is mixed-case while the bodies are lower or upper case, so every match below
		// also depends on the comparison ignoring case.
		BodyTerm term = new BodyTerm("Chest Pain");
		assertTrue(term.match(message("Content-Type: text/plain", "", "patient reports chest pain since noon")));
		assertFalse(term.match(message("Content-Type: text/plain", "", "patient reports headache")));
		// The body holds the words, but an image part is not searched.
		assertFalse(term.match(message("Content-Type: image/png", "", "chest pain")));
		// The match comes from the HTML part inside the attached message's inner multipart, two
		// levels down.
		assertTrue(term.match(message("Content-Type: multipart/mixed; boundary=outer", "",
				"--outer", "Content-Type: text/plain", "", "see attached",
				"--outer", "Content-Type: message/rfc822", "",
				"Content-Type: multipart/mixed; boundary=inner", "",
				"--inner", "Content-Type: image/png", "", "x",
				"--inner", "Content-Type: text/html", "", "<b>CHEST PAIN</b>",
				"--inner--", "--outer--")));
		// A multipart whose only text part lacks the pattern does not match.
		assertFalse(term.match(message("Content-Type: multipart/mixed; boundary=outer", "",
				"--outer", "Content-Type: text/plain", "", "see attached", "--outer--")));
		assertTrue(term.equals(new BodyTerm("Chest Pain")));
		assertFalse(term.equals(new BodyTerm("fever")));
	}
}

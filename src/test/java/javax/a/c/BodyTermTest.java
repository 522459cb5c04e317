package javax.a.c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.a.aa;
import javax.a.q;
import javax.a.x;

import org.junit.Test;

public class BodyTermTest {

	/** A message as the library's caller hands it in: one MIME type and its content. */
	static class Message extends q {
		final String type;
		final Object content;

		Message(String type, Object content) {
			this.type = type;
			this.content = content;
		}

		public boolean isMimeType(String mimeType) {
			return mimeType.endsWith("/*") ? type.startsWith(mimeType.substring(0, mimeType.length() - 1))
					: type.equals(mimeType);
		}

		public Object getContent() {
			return content;
		}
	}

	static class Multipart extends x {
		final aa[] parts;

		Multipart(aa... parts) {
			this.parts = parts;
		}

		public int getCount() {
			return parts.length;
		}

		public aa getBodyPart(int index) {
			return parts[index];
		}
	}

	@Test
	public void matchesThePatternInAnyTextPartOfTheMessage() {
		d_2 term = new d_2("Chest Pain");
		assertTrue(term.a(new Message("text/plain", "patient reports chest pain since noon")));
		assertFalse(term.a(new Message("text/plain", "patient reports headache")));
		assertFalse(term.a(new Message("image/png", "chest pain")));
		Message attached = new Message("message/rfc822", new Message("multipart/mixed",
				new Multipart(new Message("image/png", "x"), new Message("text/html", "<b>CHEST PAIN</b>"))));
		assertTrue(term.a(new Message("multipart/mixed", new Multipart(new Message("text/plain", "see attached"), attached))));
		assertFalse(term.a(new Message("multipart/mixed", new Multipart(new Message("text/plain", "see attached")))));
		assertTrue(term.equals(new d_2("Chest Pain")));
		assertFalse(term.equals(new d_2("fever")));
	}
}

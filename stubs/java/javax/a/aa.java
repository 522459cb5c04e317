/*
 * Replacement for a renamed piece of a mail library, written from javax.a.c.d_2's calls: a part
 * of a message, with its MIME type and its content.
 */
package javax.a;

public interface aa
{
	boolean isMimeType(String mimeType) throws Exception;

	Object getContent() throws Exception;
}

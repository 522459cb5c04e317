/*
 * Replacement for a renamed piece of a mail library, written from javax.a.c.d_2's calls: a
 * multipart content, holding its body parts.
 */
package javax.a;

public abstract class x
{
	public abstract int getCount() throws Exception;

	public abstract aa getBodyPart(int index) throws Exception;
}

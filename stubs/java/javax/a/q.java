/*
 * Replacement for a renamed piece of a mail library, written from javax.a.c.d_2's calls: a message,
 * which is itself a part.
 */
package javax.a;

public abstract class q implements aa
{
}

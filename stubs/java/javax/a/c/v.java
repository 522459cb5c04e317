/*
 * Replacement for a renamed piece of a mail library, written from javax.a.c.d_2's calls: a search
 * term that holds a pattern and finds it in a string, ignoring case.
 */
package javax.a.c;

import java.util.Locale;

import javax.a.q;

public abstract class v
{
	protected final String pattern;

	protected v(String pattern)
	{
		this.pattern = pattern;
	}

	public abstract boolean a(q msg);

	protected boolean a(String s)
	{
		return s.toLowerCase(Locale.ROOT).contains(pattern.toLowerCase(Locale.ROOT));
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof v && ((v) obj).pattern.equals(pattern);
	}

	@Override
	public int hashCode()
	{
		return pattern.hashCode();
	}
}

package javax.a.c;

import javax.a.aa;
import javax.a.q;
import javax.a.x;

/**
 * This class implements comparisons for bodies of Messages
 */
public final class d_2 extends v
{

	public d_2(String pattern)
	{
		super(pattern);
	}

	private boolean a(aa p)
	{
		try
		{
			/*
			 * NOTE: Comparing on all available "text" type parts.
			 * For messages that have attachments
			 * containing "text" types, we might get
			 * false hits.
			 */
			if (p.isMimeType("text/*"))
			{
				String s = (String) p.getContent();
				if (s == null)
				{
					return false;
				}
				return super.a(s);
			}
			else if (p.isMimeType("multipart/*"))
			{
				x mp = (x) p.getContent();
				int count = mp.getCount();
				for (int i = 0; i < count; i++)
				{
					if (a(mp.getBodyPart(i)))
					{
						return true;
					}
				}
			}
			else if (p.isMimeType("message/rfc822"))
			{
				return a((aa) p.getContent());
			}
			else
			{
				/* Other types are not searched */
				return false;
			}
		}
		catch (Exception e)
		{
			return false;
		}
		return false;
	}

	@Override
	public boolean a(q msg)
	{
		return a((aa) msg);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof d_2))
		{
			return false;
		}
		return super.equals(obj);
	}
}

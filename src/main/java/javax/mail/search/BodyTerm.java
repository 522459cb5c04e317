/*
 * Search term that matches a message when any text part contains the pattern, using StringTerm's
 * string match. It walks nested multiparts and attached rfc822 messages to reach those parts.
 * Parts of other types, null content and any exception thrown while reading count as no match, so
 * match never throws.
 */
package javax.mail.search;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;

/**
 * This class implements comparisons for bodies of Messages
 */
public final class BodyTerm extends StringTerm
{

	public BodyTerm(String pattern)
	{
		super(pattern);
	}

	private boolean matchPart(Part p)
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
				// The content of a text part is cast to String. Any other content type throws
				// ClassCastException, which the catch turns into false.
				String s = (String) p.getContent();
				if (s == null)
				{
					return false;
				}
				return super.match(s);
			}
			else if (p.isMimeType("multipart/*"))
			{
				Multipart mp = (Multipart) p.getContent();
				int count = mp.getCount();
				// Stops at the first matching body part. When none matches, the loop falls through
				// to the final return false.
				for (int i = 0; i < count; i++)
				{
					if (matchPart(mp.getBodyPart(i)))
					{
						return true;
					}
				}
			}
			else if (p.isMimeType("message/rfc822"))
			{
				// Searches inside the embedded message by treating it as a Part.
				return matchPart((Part) p.getContent());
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
	public boolean match(Message msg)
	{
		return matchPart(msg);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only another BodyTerm can be equal; the rest of the comparison is StringTerm's.
		if (!(obj instanceof BodyTerm))
		{
			return false;
		}
		return super.equals(obj);
	}
}

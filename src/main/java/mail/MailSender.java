/*
 * Builds a mail session from the config's host, port and auth flag, then composes a
 * single-recipient message with UTF-8 subject and body. It sends with the configured credentials
 * only when auth is set. A MessagingException is printed and reported as false.
 */
package mail;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 通过SMTP发送邮件
 */
public class MailSender {
	
	//发送成功返回true
	public boolean send(MailConfig config) {
		Properties props = new Properties();
		// host and port must be non-null, since Properties rejects null values with a
		// NullPointerException that is not caught here.
		props.put("mail.smtp.host", config.getHost());
		props.put("mail.smtp.port", config.getPort());
		// Stored as the text "true" or "false".
		props.put("mail.smtp.auth", String.valueOf(config.isAuth()));
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(props));
			message.setFrom(new InternetAddress(config.getFrom()));
			message.setRecipient(Message.RecipientType.TO, new InternetAddress(config.getRecipient()));
			message.setSubject(config.getSubject(), "UTF-8");
			message.setText(config.getBody(), "UTF-8");
			if (config.isAuth()) {
				Transport.send(message, config.getUsername(), config.getPassword());
			} else {
				Transport.send(message);
			}
		} catch (MessagingException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}

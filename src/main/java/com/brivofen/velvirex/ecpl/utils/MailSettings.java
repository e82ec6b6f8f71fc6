package com.brivofen.velvirex.ecpl.utils;

import java.util.Properties;

/**
 * Where the report mails go. SendDataMail and SendLogDataMail build their SMTP properties for
 * smtp.googlemail.com:465 over SSL and pass them through apply(), where every System property whose
 * name starts with "mail." replaces the value of the same name. So -Dmail.smtp.host=localhost
 * -Dmail.smtp.port=3025 sends to another server; a port given this way is also used as the SSL
 * socket port unless mail.smtp.socketFactory.port is given too, and
 * -Dmail.smtp.socketFactory.class=javax.net.SocketFactory talks plain SMTP instead of SSL.
 * Without such properties the old values stay.
 */
public class MailSettings {

	public static Properties apply(Properties props) {
		Properties system = System.getProperties();
		String port = system.getProperty("mail.smtp.port");
		if (port != null && system.getProperty("mail.smtp.socketFactory.port") == null) {
			props.put("mail.smtp.socketFactory.port", port);
		}
		for (String name : system.stringPropertyNames()) {
			if (name.startsWith("mail.")) {
				props.put(name, system.getProperty(name));
			}
		}
		return props;
	}
}

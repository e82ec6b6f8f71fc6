package com.velvirex.billing.utils;

import com.brivofen.velvirex.ecpl.utils.SendLogDataMail;

/**
 * Mails a log file to the given address through SendLogDataMail, which sends off the calling
 * thread.
 */
public class CommonLogMail {

	/**
	 * An empty or null subject falls back to "Subject". attachements is the path of the file to
	 * attach, or null for none; the attached file replaces the message text in the mail. Returns
	 * false when SendLogDataMail refuses the mail (for example an empty message), true when the
	 * mail was handed over for sending.
	 */
	public static boolean sendEmail(String to, String from, String subject,
			String message, String attachements) throws Exception {

		SendLogDataMail mail = new SendLogDataMail();

		mail.setmFromEmailList(from);

		if (subject != null && subject.length() > 0)
			mail.setmSubjectContent(subject);
		else
			mail.setmSubjectContent("Subject");

		if (message != null && message.length() > 0) {
			mail.setBody(message);
		}

		mail.setmToEmailList(new String[] { to });

		if (attachements != null) {
			mail.setmFilePath(attachements);
		}

		return mail.sendReadDataEmail();
	}
}

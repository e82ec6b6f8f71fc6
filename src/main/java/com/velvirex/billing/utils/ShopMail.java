/*
 * Sends a plain-text email through SendDataMail. The subject is built from the employee code and
 * screen name, and the body from the server address plus the given data and value.
 */
package com.velvirex.billing.utils;

import com.brivofen.velvirex.ecpl.utils.SendDataMail;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

public class ShopMail {

	public static void dataSend(String data,String value, String empcode, String fromscreen) {
	
		String toAdds = "recipient@mail.example";
		String fromAdds = "sender@mail.example";
		// For empcode "E1" and fromscreen "Billing", the subject is " ROI ::E1 Billing".
		String sub = " ROI ::"+empcode+" "+fromscreen;
		String msg;
			msg =  WebConfig.TEST_IP+data+ " val is::::   "+value;
		try {
			// Failures are printed and swallowed, so callers of dataSend never see an exception.
			sendEmail(toAdds, fromAdds, sub, msg, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	
		
	}

	public static boolean sendEmail(String to, String from, String subject,

			String message, String attachements) throws Exception {

		SendDataMail mail = new SendDataMail();

		mail.setmFromEmailList("sender@mail.example");

		mail.setsecurityCode("YOUR_MAIL_PASSWORD");

		// A null or empty subject falls back to "Subject"; a null or empty message leaves the body
		// unset.
		if (subject != null && subject.length() > 0)
			mail.setmSubjectContent(subject);
		else
			mail.setmSubjectContent("Subject");

		if (message != null && message.length() > 0) {

			mail.setBody(message);

		}

		mail.setmToEmailList(new String[] { to });

		// The attachment path is set only when one is given.
		if (attachements != null) {

			System.out
					.println("The image file path in attachment is ::::"
							+ attachements);
			mail.setmFilePath(attachements);

		}

		// The returned boolean comes straight from sendReadDataEmail.
		return mail.sendReadDataEmail();

	}
}

package com.velvirex.billing.utils;

/**
 * Mails a report of a request, a server reply or an error, sent through ShopMail.sendEmail, which
 * hands the message to SendDataMail (sent off the calling thread).
 */
public class CommonMail {

	/**
	 * data names what is reported, value is its content, empcode and fromscreen say who and
	 * where. Subject: data + " ::" + employee code + " " + screen name. Exceptions from sending are
	 * printed and not passed on.
	 */
	public static void dataSend(String data, String value, String empcode, String fromscreen) {

		String toAdds = "recipient@mail.example";
		String fromAdds = "sender@mail.example";
		String sub = data + " ::" + empcode + " " + fromscreen;
		String msg = data + " val is::::   " + value;
		try {
			ShopMail.sendEmail(toAdds, fromAdds, sub, msg, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

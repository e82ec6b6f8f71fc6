/*
 * Builds and sends a plain-text email over SMTP with JavaMail, with one file attached when a path
 * is set, and acts as its own Authenticator so the session takes credentials from
 * getPasswordAuthentication. Callers set recipients, subject, body and an optional file path
 * through the setters, then call sendReadDataEmail. That method checks the fields, assembles a
 * MimeMessage whose content is the shared multipart field, and hands it to a background AsyncTask
 * that calls Transport.send. The constructor registers content handlers on the process-wide
 * default CommandMap, and the multipart field is replaced after each message so the next call
 * starts empty.
 */
package com.brivofen.velvirex.ecpl.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SendLogDataMail  extends Authenticator{
	private String mHostAdds="smtp.googlemail.com";
	/**
	 * mPortNo goes to mail.smtp.port and sport to mail.smtp.socketFactory.port, so changing one
	 * through its setter leaves the other at its old value.
	 */
	private String mPortNo="465";
	private String sport="465";
	private String userName="reports@mail.example";
	private String securityCode="YOUR_PASSWORD";
	private String mFromEmailList="reports@mail.example";
	private String mSubjectContent="";
	private String mMsgContent="";
	/**
	 * _debuggableSuccess adds mail.debug and _authSuccess adds mail.smtp.auth in _setProperties;
	 * by default auth is on and debug is off.
	 */
	private boolean _debuggableSuccess=false,_authSuccess=true;
	Context mMailContext;
	private String[] mToEmailList;
	private String mFilePath;
	/**
	 * Collects the parts of the message being built; parts added through getMultipart before
	 * sendReadDataEmail end up ahead of the text part, because that method only appends.
	 */
	private Multipart multipart = new MimeMultipart();
	
	public String getmFilePath() {
		return mFilePath;
	}

	public void setmFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}

	public String getuserName() {
		return userName;
	}

	public void setuserName(String userName) {
		this.userName = userName;
	}

	public String getsecurityCode() {
		return securityCode;
	}

	public void setsecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public String[] getmToEmailList() {
		return mToEmailList;
	}

	public void setmToEmailList(String[] mToEmailList) {
		this.mToEmailList = mToEmailList;
	}

	public String getmFromEmailList() {
		return mFromEmailList;
	}

	public void setmFromEmailList(String mFromEmailList) {
		this.mFromEmailList = mFromEmailList;
	}

	public String getmPortNo() {
		return mPortNo;
	}

	public void setmPortNo(String mPortNo) {
		this.mPortNo = mPortNo;
	}

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public String getmHostAdds() {
		return mHostAdds;
	}

	public void setmHostAdds(String mHostAdds) {
		this.mHostAdds = mHostAdds;
	}

	public String getmSubjectContent() {
		return mSubjectContent;
	}

	public void setmSubjectContent(String mSubjectContent) {
		this.mSubjectContent = mSubjectContent;
	}

	public String getmMsgContent() {
		return mMsgContent;
	}

	public void setmMsgContent(String mMsgContent) {
		this.mMsgContent = mMsgContent;
	}

	public boolean is_authSuccess() {
		return _authSuccess;
	}

	public void set_authSuccess(boolean _authSuccess) {
		this._authSuccess = _authSuccess;
	}

	public boolean is_debuggableSuccess() {
		return _debuggableSuccess;
	}

	public void set_debuggableSuccess(boolean _debuggableSuccess) {
		this._debuggableSuccess = _debuggableSuccess;
	}

	public Multipart getMultipart() {
		return multipart;
	}

	public void setMultipart(Multipart multipart) {
		this.multipart = multipart;
	}

	/**
	 * The cast assumes the default CommandMap is a MailcapCommandMap; each entry maps a MIME type
	 * to a JavaMail handler class used when content is written, and setDefaultCommandMap is
	 * global, so every new instance registers the same entries again.
	 */
	public SendLogDataMail() {
		MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
		          mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
		          mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
		          mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
		          mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
		          mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
		          CommandMap.setDefaultCommandMap(mc);
		                                                          
}

	/**
	 * Returns true once the message is built and queued, and false when any required field is
	 * empty; true says nothing about delivery, which happens later on the AsyncTask. A null
	 * recipient array or a null text field throws NullPointerException, and a malformed address
	 * throws from InternetAddress.
	 */
	public boolean sendReadDataEmail() throws Exception {
		// Both credentials are reset to the class defaults on every call, so values passed to
		// setuserName and setsecurityCode are replaced before the session reads them.
		userName = "reports@mail.example";
		securityCode = "YOUR_PASSWORD";
		boolean _flag;
		Properties props = _setProperties();

		// Every listed field must be non-empty and at least one recipient present; for example, an
		// empty subject returns false and nothing is sent.
		if (!userName.equals("") && !securityCode.equals("")
				&& mToEmailList.length > 0 && !mFromEmailList.equals("")
				&& !mSubjectContent.equals("") && !mMsgContent.equals("")) {
			_flag = true;
			// Passing this as the authenticator makes the session call getPasswordAuthentication
			// when mail.smtp.auth is true.
			Session session = Session.getInstance(props, this);

			MimeMessage msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(mFromEmailList));
			InternetAddress[] addressTo = new InternetAddress[mToEmailList.length];

			for (int i = 0; i < mToEmailList.length; i++) {
				addressTo[i] = new InternetAddress(mToEmailList[i]);
			}
			msg.setRecipients(MimeMessage.RecipientType.TO, addressTo);
			msg.setSubject(mSubjectContent);
			msg.setSentDate(new Date());

			BodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setText(mMsgContent);
			// The text part is appended first, so an attachment always follows it.
			multipart.addBodyPart(messageBodyPart);

			if (mFilePath != null) {

				// the attached file goes into its own body part after the text
				BodyPart attachmentBodyPart = new MimeBodyPart();
				// FileDataSource reads the file when the message is written, so the file must
				// still exist when the background send runs.
				DataSource source = new FileDataSource(mFilePath);
				attachmentBodyPart.setDataHandler(new DataHandler(source));
				// Only the base name is used as the attachment name; for example,
				// /sdcard/logs/app.txt becomes app.txt.
				attachmentBodyPart.setFileName(new File(mFilePath).getName());
				multipart.addBodyPart(attachmentBodyPart);

			}

			msg.setContent(multipart);
			// The message keeps the old multipart object, and a fresh one is installed so the next
			// call's parts don't mix with this message.
			multipart = new MimeMultipart();

			// The send runs off the main thread, because Android rejects network I/O on the UI
			// thread.
			new sendEmails().execute(msg);
		} else {
			_flag = false;

		}
		return _flag;
	}

	/**
	 * Sends the first message passed to execute; any exception is caught and printed, and the
	 * result is "Success" on every path.
	 */
	private class sendEmails extends AsyncTask<MimeMessage, String, String> {

		@Override
		protected String doInBackground(MimeMessage... params) {
			try {
				Transport.send(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

	}

	@Override
	public PasswordAuthentication getPasswordAuthentication() {

		return new PasswordAuthentication(userName, securityCode);
	}

	/**
	 * Sets up SMTP over implicit SSL: the socket is created by SSLSocketFactory on the
	 * socket-factory port, with no fallback to plain sockets. The props then pass through
	 * MailSettings.apply, and its result is returned.
	 */
	private Properties _setProperties() {
		Properties props = new Properties();
		props.put("mail.smtp.host", mHostAdds);
		
		if (_debuggableSuccess) {
			props.put("mail.debug", "true");
		}
		
		if (_authSuccess) {
			props.put("mail.smtp.auth", "true");
		}
		props.put("mail.smtp.port", mPortNo);
		props.put("mail.smtp.socketFactory.port", sport);
		props.put("mail.smtp.socketFactory.class",
			"javax.net.ssl.SSLSocketFactory");
		props.put("mail.smtp.socketFactory.fallback", "false");
		
		return MailSettings.apply(props);
	}
	

	/**
	 * getBody and setBody read and write the same field as getmMsgContent and setmMsgContent.
	 */
	public String getBody() {
		return mMsgContent;
	}

	public void setBody(String _body) {
		mMsgContent = _body;
	}
}

/*
 * Sends an email over SMTP with SSL through JavaMail. Callers set recipients, subject, body and
 * optionally a file path, then call sendReadDataEmail. That method checks the required fields,
 * builds a MimeMessage whose Multipart holds the text and, when a path is set, the file as an
 * attachment, and hands it to an AsyncTask that runs Transport.send off the calling thread. The
 * class is its own Authenticator, so the Session gets its credentials from
 * getPasswordAuthentication. Connection settings come from the host, port and flag fields through
 * _setProperties and then MailSettings.apply.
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

public class SendDataMail extends Authenticator {
    private String mFilePath;
    Context mMailContext;
    private String mHostAdds = "smtp.googlemail.com";
    /**
     * mPortNo feeds mail.smtp.port and sport feeds mail.smtp.socketFactory.port; both default to
     * 465.
     */
    private String mPortNo = "465";
    private String sport = "465";
    private String userName = "billing.sender@mail.example";
    private String securityCode = "YOUR_SMTP_PASSWORD";
    private String mFromEmailList = "billing.sender@mail.example";
    /**
     * Null until set; sendReadDataEmail reads its length, so it must be assigned before sending.
     */
    private String[] mToEmailList;
    /**
     * Both subject and body start empty, which fails the send check, so they must be set to
     * non-empty text.
     */
    private String mSubjectContent = "";
    private String mMsgContent = "";
    /**
     * This flag adds mail.debug; _authSuccess adds mail.smtp.auth.
     */
    private boolean _debuggableSuccess = false;
    private boolean _authSuccess = true;
    /**
     * Multipart of the last built message. Each successful sendReadDataEmail call starts a new
     * one, so a reused instance sends only the current parts.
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
     * Adds handlers for the text, multipart and rfc822 types to the process-wide default
     * CommandMap, which JavaMail uses to write each part's content. Being global, the change
     * applies to all mail in the process, and each new instance adds the entries again.
     */
    public SendDataMail() {

        //Create command map for Java Mail API
        MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        CommandMap.setDefaultCommandMap(mc);

    }

    /**
     * Returns false without building anything unless the user, code, sender, subject and body are
     * non-empty and at least one recipient exists. Address and message errors propagate to the
     * caller as exceptions.
     */
    @SuppressWarnings("null")
    public boolean sendReadDataEmail() throws Exception {

        userName = "billing.sender@mail.example";
        securityCode = "YOUR_SMTP_PASSWORD";
        Properties props = _setProperties();

        if (!userName.equals("") && !securityCode.equals("") && mToEmailList.length > 0 && !mFromEmailList.equals("") && !mSubjectContent.equals("") && !mMsgContent.equals("")) {

            //create session
            Session session = Session.getInstance(props, this);

            // create new mail message
            MimeMessage msg = new MimeMessage(session);

            //set information from and to to message
            msg.setFrom(new InternetAddress(mFromEmailList));
            // Each recipient string is parsed into its own InternetAddress, and every one goes
            // into the TO header.
            InternetAddress[] addressTo = new InternetAddress[mToEmailList.length];
            for (int i = 0; i < mToEmailList.length; i++) {
                addressTo[i] = new InternetAddress(mToEmailList[i]);
            }

            //set information for subject and message content contain attachment
            msg.setRecipients(MimeMessage.RecipientType.TO, addressTo);
            msg.setSubject(mSubjectContent);
            msg.setSentDate(new Date());

            // contain message content
            multipart = new MimeMultipart();
            // The text part is always created; whether it is added alone or alongside an
            // attachment depends on mFilePath.
            BodyPart messageBodyPart = new MimeBodyPart();
            messageBodyPart.setText(mMsgContent);

            // check condition to attach data with the message
            // if file path is available send email with data file otherwise send email through only message content
            if (mFilePath != null) {

                // With a path, the text part goes in first and messageBodyPart is reused for the
                // file. The later addBodyPart then adds the attachment, giving two parts; with no
                // path it adds the text as the only part.
                multipart.addBodyPart(messageBodyPart);
                messageBodyPart = new MimeBodyPart();
                // create data source
                DataSource source = new FileDataSource(mFilePath);
                // The text part is already in the multipart; the attachment goes in its own part.
                messageBodyPart.setDataHandler(new DataHandler(source));
                // The attachment is named by the last path element, so /sdcard/ECPL/data.db is
                // sent as data.db.
                messageBodyPart.setFileName(new File(mFilePath).getName());

            }
            // combine messageBodypart content into multiple part
            multipart.addBodyPart(messageBodyPart);

            // set mail content into created instance
            msg.setContent(multipart);


            // AsyncTask.execute must be called from the main thread. True here means the message
            // was queued; the result of Transport.send is not passed back.
            new sendEmails().execute(msg);


            return true;

        } else {
            return false;
        }
    }

    //Send authentication request to username and password
    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        // The Session calls this when mail.smtp.auth is set and returns the current userName and
        // securityCode.
        return new PasswordAuthentication(userName, securityCode);
    }

    //set properties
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
        // The SSL socket factory with fallback false means the connection opens as SSL from the
        // start.
        props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.socketFactory.fallback", "false");

        // The Session is built from whatever MailSettings.apply returns, not from props directly.
        return MailSettings.apply(props);
    }

    public String getBody() {
        return mMsgContent;
    }

    /**
     * Writes the same field as setmMsgContent.
     */
    public void setBody(String _body) {
        this.mMsgContent = _body;
    }

    /**
     * Runs Transport.send on the AsyncTask background thread so network I/O stays off the main
     * thread. Only params[0] is sent.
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }
}

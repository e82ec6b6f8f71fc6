package support;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * The app's mail host for a run: a GreenMail SMTP server on 127.0.0.1 (a free port), started
 * once per JVM. The app's mail code (SendDataMail, through MailSettings.apply) takes every
 * system property named mail.*, so the mails it would send to smtp.googlemail.com:465 over SSL
 * go to this server in plain SMTP instead.
 */
public class MailHost {

    private static GreenMail mail;

    /** Starts the mail server on the first call and points the app's mail settings at it. */
    public static synchronized GreenMail start() {
        if (mail == null) {
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException("no free port for the mail server", e);
            }
            mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            mail.start();
            System.setProperty("mail.smtp.host", "127.0.0.1");
            System.setProperty("mail.smtp.port", String.valueOf(port));
            System.setProperty("mail.smtp.socketFactory.class", "javax.net.SocketFactory");
            System.setProperty("mail.smtp.auth", "false");
        }
        return mail;
    }
}

/*
 * Carries the settings for one mail: the SMTP host and port, whether the session logs in, the
 * account and the addresses, subject and body. getProperties turns the host, port and login flag
 * into the Properties a JavaMail session is created from. The account and message fields are plain
 * values for the sending code to read.
 */
package com.evlevia.hlystaff.email;

import java.util.Properties;

/**
 * One mail to send: the SMTP server, the sender's account and the message.
 */
public class MailSenderInfo {
    private String mailServerHost;
    private String mailServerPort;
    /**
     * Defaults to false, which makes mail.smtp.auth "false" unless setValidate(true) is called.
     */
    private boolean validate = false;
    private String userName;
    private String password;
    private String fromAddress;
    private String toAddress;
    private String subject;
    private String content;

    /** The session's settings: server, port, and whether it logs in. */
    public Properties getProperties() {
        Properties p = new Properties();
        // Properties is a Hashtable and rejects null values with a NullPointerException, so the
        // host and port must be set before this is called.
        p.put("mail.smtp.host", mailServerHost);
        p.put("mail.smtp.port", mailServerPort);
        // The flag is stored as the text "true" or "false", the form JavaMail reads the property
        // in.
        p.put("mail.smtp.auth", validate ? "true" : "false");
        return p;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Gives a JavaMail session the user name and password fixed at construction whenever the mail
 * server asks for a login.
 */
package com.evlevia.hlystaff.email;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Logs the mail session in with the sender's account.
 */
public class MailAuthenticator extends Authenticator {
    private final String userName;
    private final String password;

    public MailAuthenticator(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * JavaMail calls this when authentication is needed; each call builds a new
     * PasswordAuthentication from the same pair.
     */
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(userName, password);
    }
}

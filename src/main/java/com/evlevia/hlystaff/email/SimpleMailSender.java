/*
 * Builds and sends one JavaMail message per call from a MailSenderInfo. Each method creates a
 * Session from the info's properties, adding a MailAuthenticator only when isValidate() is true.
 * It then sets a single TO recipient, the subject and the current date, and hands the message to
 * Transport.send. The three methods differ only in the body: plain text, an HTML part followed by
 * file attachments, or a lone HTML part inside a multipart. Checked failures are caught, printed
 * and reported as a false return, so only unchecked exceptions can leave these methods.
 */
package com.evlevia.hlystaff.email;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 发送邮件
 */
public class SimpleMailSender {

    /**
     * Returns true only after Transport.send completes without throwing a MessagingException.
     */
    public boolean sendTextMail(MailSenderInfo mailInfo) {
        // 判断是否需要身份认证
        MailAuthenticator authenticator = null;
        Properties pro = mailInfo.getProperties();
        // When validation is off, the authenticator stays null, and the session is created without
        // credentials.
        if (mailInfo.isValidate()) {
            authenticator = new MailAuthenticator(mailInfo.getUserName(),
                    mailInfo.getPassword());
        }
        // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        Session sendMailSession = Session.getInstance(pro, authenticator);
        // Inside this try, an invalid from or to address makes InternetAddress throw
        // AddressException. That is a MessagingException subclass, so the catch below turns it
        // into a false result.
        try {
            // 根据session创建一个邮件消息
            Message mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            Address to = new InternetAddress(mailInfo.getToAddress());
            mailMessage.setRecipient(Message.RecipientType.TO, to);
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());
            // 设置邮件消息的主要内容
            String mailContent = mailInfo.getContent();
            // setText gives a text/plain body, so any markup in the content arrives as literal
            // text.
            mailMessage.setText(mailContent);
            // 发送邮件
            Transport.send(mailMessage);
            return true;
        } catch (MessagingException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /*
     * 发送文件邮件*/
    public boolean sendTextAndFileMail(MailSenderInfo mailInfo, String[] filePath) {
        // 判断是否需要身份认证
        MailAuthenticator authenticator = null;
        Properties pro = mailInfo.getProperties();
        if (mailInfo.isValidate()) {
            // 如果需要身份认证，则创建一个密码验证器
            authenticator = new MailAuthenticator(mailInfo.getUserName(),
                    mailInfo.getPassword());
        }
        // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        Session sendMailSession = Session.getInstance(pro, authenticator);
        try {
            // 根据session创建一个邮件消息
            Message mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            Address to = new InternetAddress(mailInfo.getToAddress());
            // Message.RecipientType.TO属性表示接收者的类型为TO
            mailMessage.setRecipient(Message.RecipientType.TO, to);
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());

            // 创建邮件的普通部分
            MimeBodyPart mp = new MimeBodyPart();
            // The first part carries the content as UTF-8 HTML. Attachments are added after it in
            // the same multipart, so the body always comes first.
            mp.setContent(mailInfo.getContent(), "text/html;charset=utf-8");
            // 创建一个关于主体部分的 MIMEMultipart ，这是一个容器，用于将主体放在邮件中
            Multipart ms = new MimeMultipart();
            // 将主体部分加入 MIMEMultipart 中
            ms.addBodyPart(mp);
            //使用for语句分别构建附件邮件主体部分，并加入 MIMEMultipart 中
            for (int i = 0; i < filePath.length; i++) {
                // Runs once per path. An empty array skips the loop and sends only the HTML part.
                // A null array throws NullPointerException at the loop test, outside the
                // MessagingException catch.
                mp = new MimeBodyPart();
                try {
                    // attachFile reads the file at this path.
                    mp.attachFile(filePath[i]);
                } catch (IOException e) {
                    e.printStackTrace();
                    // One unreadable file aborts the whole send and returns false, even when
                    // earlier files were attached without error.
                    return false;
                }
                ms.addBodyPart(mp);
            }
            // 将 MIMEMultipart (包含主体内容和附件) 加入邮件
            mailMessage.setContent(ms);
            // 发送邮件
            Transport.send(mailMessage);
            return true;
        } catch (MessagingException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /*
     * 发送html文体*/
    public static boolean sendHtmlMail(MailSenderInfo mailInfo) {
        // 判断是否需要身份认证
        MailAuthenticator authenticator = null;
        // Unlike the other two senders, this one is static, so callers need no SimpleMailSender
        // instance.
        Properties pro = mailInfo.getProperties();
        if (mailInfo.isValidate()) {
            // 如果需要身份认证，则创建一个密码验证器
            authenticator = new MailAuthenticator(mailInfo.getUserName(),
                    mailInfo.getPassword());
        }
        // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        Session sendMailSession = Session.getInstance(pro, authenticator);
        try {
            // 根据session创建一个邮件消息
            Message mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            Address to = new InternetAddress(mailInfo.getToAddress());
            // Message.RecipientType.TO属性表示接收者的类型为TO
            mailMessage.setRecipient(Message.RecipientType.TO, to);
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());
            // MimeMultipart类是一个容器类，包含MimeBodyPart类型的对象
            Multipart mainPart = new MimeMultipart();
            // 创建一个包含HTML内容的MimeBodyPart
            BodyPart html = new MimeBodyPart();
            // 设置HTML内容
            html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");
            // The multipart holds only this one HTML part, with no attachments.
            mainPart.addBodyPart(html);
            // 将MimeMultipart对象设置为邮件内容
            mailMessage.setContent(mainPart);
            // 发送邮件
            Transport.send(mailMessage);
            return true;
        } catch (MessagingException ex) {
            ex.printStackTrace();
        }
        return false;
    }

}

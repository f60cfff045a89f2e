/*
 * Two static helpers fill a MailSenderInfo and return SimpleMailSender's result. autoSendMail uses
 * a fixed server, port and sender account, so callers give only the subject, body and recipient.
 * autoSendFileMail takes the server, account and password from the caller and reads the port from
 * stored preferences.
 */
package com.evlevia.hlystaff.email;

import com.evlevia.hlystaff.MyApplication;
import com.evlevia.hlystaff.util.SPUtil;

public class EmailUtil {

    private final static String TAG = "EmailUtil";

    /*
     * @ 发送邮件
     */
    public static boolean autoSendMail(String mailtitle, String mailmsg, String mail) {
        MailSenderInfo mailInfo = new MailSenderInfo();
        mailInfo.setMailServerHost("smtp.163.com");
        mailInfo.setMailServerPort("25");
        // Validation true makes SimpleMailSender build a MailAuthenticator from the user name and
        // password set below.
        mailInfo.setValidate(true);

        mailInfo.setUserName("xxx@163.com");
        mailInfo.setPassword("发送邮箱授权码");// 您的邮箱密码
        mailInfo.setFromAddress("xxx@163.com");
        mailInfo.setToAddress(mail);//收件人邮箱地址

        mailInfo.setSubject(mailtitle);//邮件标题
        mailInfo.setContent(mailmsg);//邮件正文

        SimpleMailSender sms = new SimpleMailSender();
        // 发送文本邮件
        return sms.sendTextMail(mailInfo);
    }

    /*
     * @ 发送附件文件邮件
     * */
    public static boolean autoSendFileMail(String title, String path, String sendto, String[] filePath, String host_smtp, String mail, String pwd) {
        MailSenderInfo mailInfo = new MailSenderInfo();
        mailInfo.setMailServerHost(host_smtp);
        // The port is read through SPUtil under "send_email_port", with "25" passed as the default
        // value.
        mailInfo.setMailServerPort(SPUtil.readString(MyApplication.getContext(), "send_email_port", "25"));
        mailInfo.setValidate(true);

        mailInfo.setUserName(mail);//发送邮件帐号
        mailInfo.setPassword(pwd);// 您的邮箱密码
        mailInfo.setFromAddress(mail);//发送邮件地址
        mailInfo.setToAddress(sendto);//接收邮件帐号

        mailInfo.setSubject(title);//邮件标题
        // The path argument becomes the message body, sent as HTML; the attached files come only
        // from filePath.
        mailInfo.setContent(path);//邮件正文

        SimpleMailSender sms = new SimpleMailSender();
        // 发送正文和附件
        return sms.sendTextAndFileMail(mailInfo, filePath);
    }

}

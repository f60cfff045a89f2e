/*
 * Holds shared constant values: a message flag, broadcast and service name strings,
 * SharedPreferences key names, server base addresses and a printer setting key. Every field is
 * static final, and the String and int ones are compile-time constants. Changing a
 * SharedPreferences key string leaves values saved under the old string unread.
 */
package com.evlevia.hlystaff.util;

public class Constants {
    /** 新消息标记 */
    public final static int NEW_CHAT_MSG = 1;
    /** 新消息广播 */
    public final static String RECEIVER_NEW_CHATMSG = "hlystaff.new.chatmsg";

    public final static String RECEIVER_SCAN = "com.evlevia.hlystaff.services.ScanReceiver";
    public final static String RECEIVER_UPLOADSTATUS = "com.evlevia.hlystaff.uploadStatus";
    public final static String SERVICENAME_UPLOADSERVICE = "com.evlevia.hlystaff.services.UploadService";

    /*************************
     * SharedPreferences
     */
    public static final String SHARE_DEPTS = "SHARE_DEPTS";
    /** OA员工所在部门 */
    public static final String SHARE_DEPT_ID = "SHARE_DEPT_ID";
    /**
     * Like every SHARE_ key, the string equals the constant's own name. Keep new keys distinct,
     * since two constants with the same string would read and write the same preference.
     */
    public static final String SHARE_DEPT_AREA = "SHARE_DEPT_AREA";
    public static final String SHARE_DEPT_FCITY = "SHARE_DEPT_FCITY";
    /** PDA User ID */
    public static final String SHARE_USER_ID = "SHARE_USER_ID";
    
    public static final String SHARE_USER_NAME = "SHARE_USER_NAME";
    
    public static final String SHARE_ROLE = "SHARE_ROLE";
    /** login scale address */
    public static final String SHARE_SCALE_ADDRESS = "SHARE_SCALE_ADDRESS";
    /** login useing Bltooth Scale */
    public static final String SHARE_USE_BLTH_SCALE = "SHARE_USE_BLTH_SCALE";
    /** login token */
    public static final String SHARE_TOKEN = "SHARE_TOKEN";
    /** login password */
    public static final String SHARE_LOGIN_PASSWORD = "SHARE_LOGIN_PASSWORD";
    /** sync data day */
    public static final String SHARE_UPDATE_DATA_DAY = "SHARE_UPDATE_DATA_DAY";
    /** 上一次同步数据日期*/
    public static final String SHARE_LAST_SYNC_DATE = "SHARE_LAST_SYNC_DATE";
    /**
     * Its value differs from the constant name, unlike the neighbouring keys.
     */
    public static final String SP_FILENAME = "SP_HLY";
    public static final String SP_DEPTS = "SP_DEPTS";
	public static final int Complain_finish = 2;

	public static final String SERVER_IP0 = "http://app.company.example:9891";
	public static final String SERVER_IP00 = "http://app.company.example:9892";
	public static final String SERVER_IP_WMS = "http://wms.vendor.example/";

    /** 打印标签空位 */
    public static final String printer_label_space = "printer_label_space";


}

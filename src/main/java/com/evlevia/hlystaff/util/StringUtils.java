/*
 * Static helpers for parsing and formatting dates, converting strings to numbers with fallback
 * values, and small string edits. Date parsing and formatting go through per-thread
 * SimpleDateFormat instances, because SimpleDateFormat keeps mutable state and must not be shared
 * between threads. friendly_time builds on toDate and TimeZoneUtil to turn a GMT+08 timestamp into
 * a relative label.
 */
package com.evlevia.hlystaff.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class StringUtils {
    private final static Pattern emailer = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 将字符串转位日期类型
     */
    public static Date toDate(String sdate) {
        try {
            // parse reads from the start and ignores trailing text, so any string beginning with
            // yyyy-MM-dd HH:mm:ss is accepted; other text gives null.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 以友好的方式显示时间
     */
    public static String friendly_time(String sdate) {
        Date time = null;
        /**
         * 如纽约时区为GMT-5，时差为13小时，北京时间8点为纽约时间19点，即昨天19点
         */
        if (TimeZoneUtil.isInEasternEightZones()) { // 判断是否为东八区
            time = toDate(sdate);
        } else {
            // 将GMT+08的时间toDate(sdate)转为当前时区的时间
            time = TimeZoneUtil.transformTime(toDate(sdate),
                    TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }
        // A null time, such as an unparseable string in the GMT+08 branch, yields "Unknown".
        if (time == null) {
            return "Unknown";
        }
        String ftime = "";
        Calendar cal = Calendar.getInstance();

        // 判断是否是同一天
        String curDate = dateFormater2.get().format(cal.getTime());
        String paramDate = dateFormater2.get().format(time);
        if (curDate.equals(paramDate)) {
            // On the same calendar date, the label is whole hours elapsed, with 0 hours shown as
            // minutes and at least 1. For example, 30 seconds ago gives 1 minute and 90 minutes
            // ago gives 1 hour.
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                ftime = Math
                        .max((cal.getTimeInMillis() - time.getTime()) / 60000,
                                1) + "分钟前";
            else
                ftime = hour + "小时前";
            return ftime;
        }

        // These are local calendar day numbers, using the default time zone offset. Times in the
        // future give a negative count and return "".
        long lt = (time.getTime() + TimeZone.getDefault().getOffset(time.getTime())) / 86400000;
        long ct = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / 86400000;
        // Counts calendar-day boundaries, not 24-hour spans. For example, a time at 23:00
        // yesterday read at 01:00 today gives 1 and the yesterday label, although only two hours
        // passed.
        int days = (int) (ct - lt);
        if (days == 0) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                ftime = Math
                        .max((cal.getTimeInMillis() - time.getTime()) / 60000,
                                1) + "分钟前";
            else
                ftime = hour + "小时前";
        } else if (days == 1) {
            ftime = "昨天";
        } else if (days == 2) {
            ftime = "前天";
        } else if (days > 2 && days <= 10) {
            ftime = days + "天前";
        } else if (days > 10) {
            ftime = dateFormater2.get().format(time);
        }
        return ftime;
    }

    /**
     * 判断给定字符串时间是否为今日
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {
            // Only the yyyy-MM-dd text is compared, in the default time zone, so any time on the
            // current date counts. Unparseable input gives false.
            String nowDate = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    public static long getToday() {
        long result;
        Calendar cal = Calendar.getInstance();
        // Today's yyyy-MM-dd with the dashes removed and parsed as a long, so the result has eight
        // digits and later days compare greater.
        String date = dateFormater2.get().format(cal.getTime()).replace("-", "");
        result = Long.parseLong(date);
        return result;
    }

    /**
     * 判断字符串是否为null或全为空白字符
     */
    public static boolean isEmpty(String str) {
        if (str == null || "".equals(str))
            return true;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != 32 && c != 9 && c != 13 && c != 10)// 空格、制表符、回车符、换行符
                return false;
        }
        return true;
    }

    /**
     * 判断是不是一个合法的电子邮件地址
     */
    public static boolean isEmail(String email) {
        if (email == null || email.trim().length() == 0)
            return false;
        // Blank or null input has already returned false, so only nonblank text reaches the
        // pattern.
        return emailer.matcher(email).matches();
    }

    /**
     * 字符串转换float，去掉末尾的 . ，转换失败返回0
     */
    public static float toFloat(String numStr) {
        float number = 0;
        if (numStr != null && !"".equals(numStr)) {
            // For example, "12." becomes "12" and gives 12.0, while null, "" and unparseable text
            // give 0.
            if (numStr.endsWith(".")) {
                numStr = numStr.substring(0, numStr.length() - 1);
            }

            try {
                number = Float.valueOf(numStr);
            } catch (Exception e) {
                number = 0;
            }
        }
        return number;
    }

    /**
     * 字符串转换int. 转换失败返回默认值
     */
    public static int toInt(String str, int defValue) {
        try {
            // Any exception, including NumberFormatException for null, returns defValue. For
            // example, toInt("12a", -1) returns -1.
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static int toInt(Object obj) {
        if (obj == null)
            return 0;
        // Goes through toString, so Integer 5 gives 5, but Double 5.0 gives 0 because "5.0" does
        // not parse as an int.
        return toInt(obj.toString(), 0);
    }

    /**
     * 字符串转换long. 转换失败返回0
     */
    public static long toLong(String obj) {
        try {
            // A null argument also ends at 0, because parseLong throws NumberFormatException for
            // it.
            return Long.parseLong(obj);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 对象转换成String
     */
    public static String toString(Object obj) {
        if (obj == null)
            return "";
        return obj.toString();
    }

    /**
     * String转换boolean. 转换失败 return false;
     */
    public static boolean toBool(String boolStr) {
        try {
            // Only "true" in any letter case gives true; null and any other text give false.
            return Boolean.parseBoolean(boolStr);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 将一个InputStream转换为字符串
     */
    public static String toConvertString(InputStream is) {
        StringBuffer res = new StringBuffer();
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(isr);
        String line;
        try {
            try {
                // readLine strips line terminators and the lines are appended back to back, so
                // "a\nb" returns "ab". Decoding uses the platform default charset.
                line = reader.readLine();
                while (line != null) {
                    res.append(line);
                    line = reader.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                // Closing the reader chain also closes is. Close failures are ignored, and the
                // text read so far is still returned.
                isr.close();
                reader.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return res.toString();
    }

    public static String removeDuplicateItem(String text, String splitSymbol) {
        // splitSymbol is a regular expression for String.split, so "." or "|" must be escaped. The
        // output is always joined with commas: "a;b;a" with ";" builds ",a,b", and substring(1)
        // drops the leading comma to give "a,b".
        String[] tags = text.split(splitSymbol);
        Map map = new HashMap();
        String rs = "";
        for (String tagName : tags) {
            if (!map.containsKey(tagName)) {
                map.put(tagName, tagName);
                rs += ("," + tagName);
            }
        }
        return rs.substring(1);
    }
    //手机号码加星号
    public static String hidePhonehidePhoneNoNo(String value) {
        // Strings of 8 or more characters keep the first two and last three characters and star
        // the rest. For example, "abcdefghijk" (11 characters) stars indices 2 to 7 and gives
        // "ab******ijk". Shorter strings come back unchanged.
        if (value.length() > 7) {
            StringBuilder sb = new StringBuilder();
            int size = value.length();
            for (int i = 0; i < size; i++) {
                char temp = value.charAt(i);
                if ((i >= 2) && (i <= (size) - 4)) {
                    sb.append('*');
                } else {
                    sb.append(temp);
                }
            }
            value = sb.toString();
        }
        return value;
    }
    public static String rightString(String value, int limitLength) {
        // A string at least limitLength long returns its last limitLength characters, so "abcdef"
        // with 4 gives "cdef". Shorter strings come back unchanged.
        if (value.length() > (limitLength-1) )
        {//如果长度大于限制长度，截取最右边的值
            int selectStartCharIndex = value.length() - limitLength;
            return value.substring(selectStartCharIndex);
        }
        return value;
    }

    /*获取字符串在list中的索引，找不到返回-1*/
    public static int getArrayPostion(List<String> list, String matchStr){

        for (int i=0;i<list.size();i++){
            // Returns the first index found by equals, so with duplicates the earliest wins. A
            // null element throws NullPointerException.
            if(list.get(i).equals(matchStr)){
                return  i;
            }
        }
        return  -1;
    }
}

package com.evlevia.hlystaff.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtil {

	protected static final String TAG = "DateUtil";
	
	public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";
	public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
	public static String FORMAT_SHORT = "yyyy-MM-dd";
	public static String FORMAT_TIME = "HH:mm:ss";
	public static String FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
	public static String FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒";
	public static String FORMAT_SHORT_CN = "yyyy年MM月dd";
	public static String FORMAT_TIME_CN = "HH时mm分ss秒";
	
	public static Date date;	
	public static Calendar calendar;	
	public static DateFormat dateFormat;	

	public static String getDatePattern() {
		return FORMAT_LONG;
	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	public static String getNow() {
		return format(new Date());
	}
	
	/**
	 * 获取当前时间
	 * 
	 * @param FORMAT 返回时间格式
	 * @return
	 */
	public static String getNow(String FORMAT) {
		return format(new Date(),FORMAT);
	}

	/**
	 *  使用默认FORMAT_LONG="yyyy-MM-dd HH:mm:ss"格式化日期
	 * 
	 * @param date
	 * @return
	 */
	public static String format(Date date) {
		return format(date, getDatePattern());
	}

	/**
	 * 按指定格式格式化日期，date为null时返回空串
	 *  
	 * @param date
	 * @param format 来自DateUtil.FORMAT_XXX
	 * @return
	 */
	public static String format(Date date, String format) {
		String result = "";

		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat(format);
			result = df.format(date);
		}

		return result;
	}

	/**  parse()使用FORMAT_LONG("yyyy-MM-dd HH:mm:ss")
	 * 
	 * @param strDate
	 * @return
	 */
	public static Date parse(String strDate) {
		return parse(strDate, getDatePattern());
	}

	/** 
	 * 日期字串 使用format 格式化
	 * 
	 * @param strDate 日期字串
	 * @param pattern
	 * @return
	 */
	public static Date parse(String strDate, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);

		try {
			return df.parse(strDate);
		} catch (ParseException e) {
			return new Date();
		}
	}

	/**
	 * 解析短日期
	 * 
	 * @param strDate 日期字串
	 * @return
	 */
	public static Date formatDate(String strDate) {
		return parse(strDate, FORMAT_SHORT);
	}
	
	/**
	 * 按指定格式解析日期
	 * 
	 * @param strDate 日期字串 
	 * @param pattern 日期格式
	 * @return
	 */
	public static Date formatDate(String strDate, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		
		try {
			return df.parse(strDate);
		} catch (ParseException e) {
			return new Date();
		}
	}

	/**
	 * 月份加减
	 * 
	 * @param Date
	 * @param 正数为加，负数为减
	 * @return Date
	 */
	public static Date addMonth(Date Date, int i) {
		Calendar cll = Calendar.getInstance();
		cll.setTime(Date);
		cll.add(Calendar.MONTH, i);
		return cll.getTime();
	}

	/**
	 * 天数加减法
	 * 
	 * @param Date,修改日期
	 *            正数为加，负数为减
	 * @return Date
	 */
	public static Date addDay(Date Date, int i) {
		Calendar cll = Calendar.getInstance();
		cll.setTime(Date);
		cll.add(Calendar.DATE, i);
		return cll.getTime();
	}

	/**
	 * 获取当前系统时间加上i个小时后的时间
	 * 
	 * @param format 输出的格式
	 * @param i 小时数，正数为加，负数为减
	 * @return String
	 */
	public static String getpreHour(String format, int i) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date date = new Date();
		long endTime = date.getTime()+i*60*60*1000;
		date.setTime(endTime);
		return simpleDateFormat.format(date);
	}
	/**
	 * 获取当前系统时间加上i个小时后的时间
	 * 
	 * @param format 输出的格式
	 * @param i 小时数，正数为加，负数为减
	 * @return Date类型
	 */
	public static Date getpreHourDate(String format, int i) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date date = new Date();
		long endTime = date.getTime()+i*60*60*1000;
		date.setTime(endTime);
		return date;
	}

	/**
	 * 获取当前实时间字串
	 * 
	 */
	public static String getTimeString() {
		SimpleDateFormat df = new SimpleDateFormat(FORMAT_FULL);

		Calendar calendar = Calendar.getInstance();

		return df.format(calendar.getTime());
	}
	
	/**
	 * 获getDate中YEAR
	 * 
	 * @param date <-- 特定日期
	 * @return int <-- YEAR
	 */		
	public static int getYear(Date date) {
		int nYear;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		nYear = calendar.get(Calendar.YEAR);
		
		return nYear;
	}
	
	/**
	 * 获getDate中MONTH
	 * 
	 * @param date <-- 特定日期
	 * @return int <-- MONTH
	 */		
	public static int getMonth(Date date) {
		int nMonth;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		nMonth = calendar.get(Calendar.MONTH);
		
		return nMonth;
	}
	
	/**
	 * 获getDate中DAY
	 * 
	 * @param date <-- 特定日期
	 * @return int <-- DAY
	 */		
	public static int getDay(Date date) {
		int nDay;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		nDay = calendar.get(Calendar.DATE);
		
		return nDay;
	}
	
	/**
	 * 获getDate中HOUR
	 * 
	 * @param date <-- 特定日期
	 * @return int <-- HOUR
	 */		
	public static int getHour(Date date) {
		int nHour;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		nHour = calendar.get(Calendar.HOUR_OF_DAY);
		
		return nHour;
	}
	
	/**
	 * 获getDate中MINUTE
	 * 
	 * @param date <-- 特定日期
	 * @return int <-- MINUTE
	 */		
	public static int getMinute(Date date) {
		int nMinute;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		nMinute = calendar.get(Calendar.MINUTE);
		
		return nMinute;
	}
	
	/**
	 * 获getDate中SECOND
	 * 
	 * @param date <-- 特定日期
	 * @return int <-- SECOND
	 */		
	public static int getSecond(Date date) {
		int nSecond;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		nSecond = calendar.get(Calendar.SECOND);
		
		return nSecond;
	}
	
	/**
	 * 获getDate中MILLISECOND
	 * 
	 * @param date <-- 特定日期
	 * @return long <-- MILLISECOND
	 */		
	public static long getMillis(Date date) {
		long lMillis;
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		lMillis = calendar.getTimeInMillis();
		
		return lMillis;
	}

	/**
	 * 计算当前日期和某个日期之间的天数
	 * @param d 计算的日期
	 * @return 如果过了之后为+，没过之后为-
	 */
	public static int countDays(String d) {
		long ct = Calendar.getInstance().getTime().getTime();
		Calendar tempcal=Calendar.getInstance();
		tempcal.setTime(parse(d));
		long ca =tempcal.getTime().getTime();
		int days = (int) (ct / 1000 - ca / 1000) / 3600 / 24;
		return days;
	}

	/**
	 * 计算当前日期和某个日期之间的天数
	 * @param d 计算的日期
	 * @param pattern 日期格式
	 * @return 如果过了之后为+，没过之后为-
	 */
	public static int countDays(String d, String pattern) {
		long ct = Calendar.getInstance().getTime().getTime();
		Calendar tempcal=Calendar.getInstance();
		tempcal.setTime(parse(d, pattern));
		long ca =tempcal.getTime().getTime();
		int days = (int) (ct / 1000 - ca / 1000) / 3600 / 24;
		return days;
	}

	 /**  
     * 取得月的最后一天  
     * @param date  
     * @return  
     */  
    public static Date getLastDayOfMonth(Date date) {   
        Calendar calendar = Calendar.getInstance();   
        calendar.setTime(date);   
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.roll(Calendar.DATE, -1);   
        return calendar.getTime();   
    }

	/**
	 * 取得月的结束天数
	 * @return 返回Date类型
	 */
	public static Date getLastDayOfMonth(String date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parse(date,"yyyy-M-dd"));
		calendar.set(Calendar.DAY_OF_MONTH,1);
		calendar.roll(Calendar.DATE, -1);
		return calendar.getTime();
	}

    public static Date getFirstDay(String date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date));
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static Date getFirstDay(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}

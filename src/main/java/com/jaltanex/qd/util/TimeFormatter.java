/*
 * Turns "/Date(millis)/" strings into display text. formatJsonDate uses the relative formatter
 * while altParserEnabled is set, which is the default, and the plain yyyy.MM.dd form otherwise.
 * Both flags are static and shared by every caller. All formats use SimpleDateFormat with the
 * default time zone.
 */
package com.jaltanex.qd.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
	
    private static boolean altParserEnabled = true;
    private static boolean relativeEnabled = true;
    
    @SuppressLint("SimpleDateFormat")
	private static String formatRelativeTime(long l) {
        // Whole seconds from the given time to now, negative when the time lies in the future.
        long difference = System.currentTimeMillis()/1000 - l/1000;
        System.out.println(difference);
        Date createDate = toDate(l);
        Date today = new Date();
        
        // Only the year is compared first, so a time from another year shows the full date and
        // time. A time in the same year but on another day falls through to MM.dd HH:mm.
        if(today.getYear()!=createDate.getYear()){
        	return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(createDate);
        }else if(today.getMonth()==createDate.getMonth()&&today.getDate()==createDate.getDate())
        {
        	// On the same calendar day, an hour or more shows the clock time. From 60 s to under
        	// an hour shows whole minutes, e.g. 150 s gives "2分钟前".
        	if (difference >= 60*60) {
        		return "今天 "+ new SimpleDateFormat("HH:mm").format(createDate);}
            else if(difference<60*60&& difference>=60){
            	return (difference/60) + "分钟前";
            }
            else if(difference<60&& difference>-60*2){
            	return "刚刚";
            }
            else if (difference <= -60*2) {
            	if(relativeEnabled){
                  return formatDateTime(toDate(l));
            	}else{
            		return formatDay(toDate(l));
            	}
            }
        	else{
        		return "未知时间";
        	}

        	
        }else
        	return new SimpleDateFormat("MM.dd HH:mm").format(createDate);
    }
    
    public static String formatJsonDate(String json){
    	if(altParserEnabled){
    		return formatAndLog(json);
    	}
    	return formatAsDate(json);
    }
    
    @SuppressLint("SimpleDateFormat")
	private static String formatDay(Date mDate) {
		return new SimpleDateFormat("yyyy.MM.dd").format(mDate);
	}

	public static void setShowRelative(boolean relative){
    	relativeEnabled = relative;
    }
    
    /**
     * For example "/Date(1234)/" gives 1234; any other text left over makes parseLong throw
     * NumberFormatException.
     */
    private static long parseJsonMillis(String json){
    	// 从 "/Date(毫秒数)/" 形式的字符串中取出毫秒数
        return Long.parseLong(json.replace("/Date(", "").replace(")/", "").trim());
    }
    
    @SuppressLint("SimpleDateFormat")
	private static String formatDateTime(Date time) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(time);
    }    
    
    private static Date toDate(long l){
    	return new Date(l);
    }
    
    
    public static void setUseAltParser(boolean enabled){
        altParserEnabled = enabled;    
    }
    
    /**
     * Parses the specified JSON date, returning a {@link Date} object.
     * @param json a JSON date
     * @return the JSON date as a Java date
     */
    private static Date parseDate(String json) {
        return toDate(parseJsonMillis(json));
    }

    private static String formatAsDate(String json) {
        return formatDay(parseDate(json));
    }
    
    private static String formatAndLog(String json){
    	String result1;
    	result1 = formatDay(toDate(parseJsonMillis(json)));
    	System.out.println(result1);
    	// The millis are parsed again here; the day string above is only printed to standard
    	// output.
    	return formatRelativeTime(parseJsonMillis(json));
    }
}

package com.eldatia.marrylove.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and differences for the list rows and the rental screens.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static long millis() {
        return System.currentTimeMillis();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm" (the earliest time of the time pickers).
     */
    public static String getDayMin() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * A server time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * A server time in milliseconds as "yyyy-MM-dd".
     */
    public static String getDateToString2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Parses text with the pattern; null when it does not match.
     */
    public static Date str2Date(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whole days from begin to end (negative when end is earlier).
     */
    public static long getDayDiff(Date begin, Date end) {
        return (end.getTime() - begin.getTime()) / DAY;
    }

    /**
     * The span from begin to end as "N天N小时N分钟". When end is earlier than begin the text
     * starts with "-". Text that does not match the pattern gives "".
     */
    public static String dateDiff(String begin, String end, String pattern) {
        Date b = str2Date(begin, pattern);
        Date e = str2Date(end, pattern);
        if (b == null || e == null) {
            return "";
        }
        long diff = e.getTime() - b.getTime();
        String sign = diff < 0 ? "-" : "";
        diff = Math.abs(diff);
        return sign + diff / DAY + "天" + diff % DAY / HOUR + "小时" + diff % HOUR / MINUTE + "分钟";
    }

    /**
     * The number of days from begin to end as "N天". Text that does not match the pattern gives
     * "".
     */
    public static String dateDiffDay(String begin, String end, String pattern) {
        String days = dateDiffDay2(begin, end, pattern);
        return days.length() == 0 ? "" : days + "天";
    }

    /**
     * The number of days from begin to end as a number text (the "days" extra, read with
     * getStringExtra). Text that does not match the pattern gives "".
     */
    public static String dateDiffDay2(String begin, String end, String pattern) {
        Date b = str2Date(begin, pattern);
        Date e = str2Date(end, pattern);
        if (b == null || e == null) {
            return "";
        }
        return String.valueOf(getDayDiff(b, e));
    }

    /**
     * Milliseconds from now until the given time.
     */
    public static long getDifferTiming(long time) {
        return time - System.currentTimeMillis();
    }

    /**
     * Seconds as "HH:mm:ss" (hours may exceed 24).
     */
    public static String serverLongToTimeStr(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}

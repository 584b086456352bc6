package com.yy.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。日期字符串为"yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"或"yyyy-MM-dd"格式。
 */
public class DateUtils {
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 解析日期字符串，无法解析时返回null
     */
    private static Date parse(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        String value = dateStr.trim();
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
                sdf.setLenient(false);
                return sdf.parse(value);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return null;
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    // ------------------------------ 格式化 ------------------------------

    /**
     * 当前时间按格式输出
     */
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 日期字符串按新格式输出，无法解析时原样返回
     */
    public static String format(String dateStr, String pattern) {
        Date date = parse(dateStr);
        return date == null ? dateStr : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return format(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(String dateStr, String pattern) {
        return format(dateStr, pattern);
    }

    /**
     * 日期：今天、昨天或"M月d日"
     */
    public static String formatDate(String dateStr) {
        return formatDate(dateStr, true);
    }

    /**
     * 日期"M月d日"
     *
     * @param relative 是否把今天、昨天显示为"今天"、"昨天"
     */
    public static String formatDate(String dateStr, boolean relative) {
        Date date = parse(dateStr);
        if (date == null) {
            return dateStr;
        }
        if (relative && isToday(dateStr)) {
            return "今天";
        }
        if (relative && isYesterday(dateStr)) {
            return "昨天";
        }
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
    }

    public static String formatMonthDay(String dateStr) {
        return formatDate(dateStr, true);
    }

    /**
     * 相对时间：刚刚、N分钟前、N小时前、昨天 HH:mm、MM-dd HH:mm（今年）、yyyy-MM-dd
     */
    public static String formatTime(String dateStr) {
        Date date = parse(dateStr);
        if (date == null) {
            return dateStr;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (isToday(dateStr)) {
            if (diff < MINUTE) {
                return "刚刚";
            } else if (diff < HOUR) {
                return (diff / MINUTE) + "分钟前";
            }
            return (diff / HOUR) + "小时前";
        }
        if (isYesterday(dateStr)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (isThisYear(dateStr)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * pattern为空时输出相对时间，否则按pattern输出
     */
    public static String formatTime(String dateStr, String pattern) {
        if (pattern == null || pattern.length() == 0) {
            return formatTime(dateStr);
        }
        return format(dateStr, pattern);
    }

    public static String formatTweetTime(String dateStr) {
        return formatTime(dateStr);
    }

    public static String formatCommentTime(String dateStr) {
        return formatTime(dateStr);
    }

    public static String formatNewThingDetailTime(String dateStr) {
        return formatTime(dateStr);
    }

    // ------------------------------ 计算 ------------------------------

    /**
     * 今年减去年龄得到的出生年份
     */
    public static int getBirthYear(int age) {
        return Calendar.getInstance().get(Calendar.YEAR) - age;
    }

    /**
     * 距今days天的时间（负数为以前），"yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateByDayOffset(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return format(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 两个时间相差的分钟数（绝对值），无法解析时为Long.MAX_VALUE
     */
    public static long diffMinutes(String dateStr1, String dateStr2) {
        Date d1 = parse(dateStr1);
        Date d2 = parse(dateStr2);
        if (d1 == null || d2 == null) {
            return Long.MAX_VALUE;
        }
        return Math.abs(d1.getTime() - d2.getTime()) / MINUTE;
    }

    /**
     * 距dateStr是否还不到minutes分钟
     */
    public static boolean isWithinMinutes(String dateStr, int minutes) {
        Date date = parse(dateStr);
        if (date == null) {
            return false;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        return diff >= 0 && diff < minutes * MINUTE;
    }

    public static boolean isWithinInterval(String dateStr, int minutes) {
        return isWithinMinutes(dateStr, minutes);
    }

    /**
     * dateStr1是否早于dateStr2
     */
    public static boolean isBefore(String dateStr1, String dateStr2) {
        Date d1 = parse(dateStr1);
        Date d2 = parse(dateStr2);
        return d1 != null && d2 != null && d1.before(d2);
    }

    public static boolean isSameDay(String dateStr1, String dateStr2) {
        Date d1 = parse(dateStr1);
        Date d2 = parse(dateStr2);
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = calendar(d1);
        Calendar c2 = calendar(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameYear(String dateStr1, String dateStr2) {
        Date d1 = parse(dateStr1);
        Date d2 = parse(dateStr2);
        return d1 != null && d2 != null && calendar(d1).get(Calendar.YEAR) == calendar(d2).get(Calendar.YEAR);
    }

    public static boolean isThisYear(String dateStr) {
        Date date = parse(dateStr);
        return date != null && calendar(date).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isToday(String dateStr) {
        return isSameDay(dateStr, format("yyyy-MM-dd HH:mm:ss"));
    }

    public static boolean isYesterday(String dateStr) {
        return isSameDay(dateStr, getDateByDayOffset(-1));
    }
}

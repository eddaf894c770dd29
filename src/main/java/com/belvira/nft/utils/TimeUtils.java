/*
 * Static helpers that turn epoch timestamps into display strings, format durations, build lists of
 * dates, hours and months for pickers, and parse date strings back into milliseconds or Date
 * objects. Most methods build a new SimpleDateFormat on each call and read the current moment from
 * System.currentTimeMillis, new Date() or Calendar.getInstance. Their results therefore follow the
 * device clock and default time zone. Several methods accept either seconds or milliseconds and
 * treat values below 10^12 as seconds. getTimeAgo2 and getTimeAgo3 return relative labels for
 * recent times and hand older ones to the getDayFormatTime formatters, while getMinutesAndSecond
 * relies on timeFomat and getCurrentTime.
 */
package com.belvira.nft.utils;

import com.braritec.android.basic.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 时间的工具类
 */
public class TimeUtils {

    private static final String TAG = "TimeUtils";
    private static Calendar instance;
    private static final long SECOND_MILLIS = 1000; //一秒的毫秒数
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS; //一分钟
    private static final long MINUTE_MILLIS2 = 10 * MINUTE_MILLIS; //十分钟

    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;  //一小时
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;  //一天
    /**
     * Month and year lengths are fixed approximations that ignore calendars, so checkMoreThanMon
     * compares against the same 30-day span whatever the real month length.
     */
    private static final long MON_MILLIS = 30 * DAY_MILLIS;  //一月  30天
    private static final long YEAR_MILLIS = 12 * MON_MILLIS; //一年  12月

    /**
     * 获取时间间隔
     *
     * @return
     */
    public static String getTimeAgo(long timestamp) {
        // Values below 10^12 are taken as seconds, because a current millisecond timestamp has 13
        // digits. For example, 1,600,000,000 becomes 1,600,000,000,000 ms before any comparison.
        if (timestamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timestamp *= 1000;
        }
        long now = System.currentTimeMillis();
        // Timestamps ahead of the device clock and non-positive inputs return an empty string, so
        // no negative interval is ever labelled.
        if (timestamp > now || timestamp <= 0) {
            return "";
        }
        final long diff = now - timestamp;
        // The buckets are tested in ascending order and the first match wins, with integer
        // division truncating. A diff of 30 min gives "30分钟前", and 70 min falls in the 50–90
        // minute band and reads "1小时前". A diff of 5 h gives "5小时前", 30 h gives "昨天", and 100 h
        // gives 100/24 = "4天前".
        if (diff < MINUTE_MILLIS) {
            return "刚刚";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "1分钟前";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + "分钟前";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "1小时前";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + "小时前";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "昨天";
        } else {
            return diff / DAY_MILLIS + "天前";
        }
    }

    /**
     * 获取时间间隔
     *
     * @return
     */
    public static String getTimeAgo3(long timestamp) {
        if (timestamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timestamp *= 1000;
        }
        long now = System.currentTimeMillis();
        if (timestamp > now || timestamp <= 0) {
            return "";
        }
        final long diff = now - timestamp;
        // day holds the truncated count of whole 24-hour spans, so 47 hours counts as 1.
        int day = (int) (diff / DAY_MILLIS);
        LogUtils.i(TAG, "day :" + day + "--time :" + getDayFormatTime(timestamp));
        // Under 24 hours only HH:mm is shown, so a timestamp from the previous evening still shows
        // as a bare clock time. Because diff must be under 4 days, only 1, 2 or 3 give "N天前".
        // Anything older is shown as yyyy-MM-dd HH:mm.
        if (diff < DAY_MILLIS) {
            //小于一天时，显示时分钟
            return getDayFormatTime5(timestamp);
        } else {
            if (diff < 4 * DAY_MILLIS) {
                return day + "天前";
            } else {
                return getDayFormatTime(timestamp);
            }

        }
    }

    /**
     * 获取时间间隔
     *
     * @return
     */
    public static String getTimeAgo2(long timestamp) {
        if (timestamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timestamp *= 1000;
        }
        long now = System.currentTimeMillis();
        if (timestamp > now || timestamp <= 0) {
            return "";
        }
        final long diff = now - timestamp;
        LogUtils.i(TAG, "time :" + timestamp + "--diff :" + diff + "--HOUR :" + MON_MILLIS);
        // Under five minutes shows "刚刚". Under a day shows the clock time HH:mm.
        if (diff < 5 * MINUTE_MILLIS) {
            return "刚刚";
        } else if (diff < DAY_MILLIS) {
            return getDayFormatTime5(timestamp);
        } else {
            // Between one and six whole days the label is "N天前", for example 50 h gives "2天前". A
            // week or more shows only the date via getDayFormatTime3.
            if (diff < 7 * DAY_MILLIS) {
                return diff / DAY_MILLIS + "天前";
            } else {
                return getDayFormatTime3(timestamp);
            }

        }
    }

    /**
     * 是否超过一个月  2592000000 为一个月
     *
     * @return
     */
    public static boolean checkMoreThanMon(long timestamp) {
        if (timestamp < 1000000000000L) {
            timestamp *= 1000;
        }
        long now = System.currentTimeMillis();
        // Future or non-positive timestamps count as not older than a month. Otherwise a
        // difference of exactly 30 days (MON_MILLIS) or more returns true.
        if (timestamp > now || timestamp <= 0) {
            return false;
        }
        final long diff = now - timestamp;
        if (diff >= MON_MILLIS) {
            return true;
        } else {
            return false;
        }
    }

    public static void releaseSource() {
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * 通过时间戳获取一个时间字符串
     *
     * @return
     */
    public static String getDayFormatTime5(long date) {
        // The Calendar round trip yields the same instant as new Date(date), and the output uses
        // the default time zone. The input must already be in milliseconds, because unlike
        // getDayFormatTime6 no seconds conversion is done.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 通过时间戳获取一个时间字符串
     *
     * @return
     */
    public static String getDayFormatTime(long date) {
        // This is the same as getDayFormatTime6 but without the seconds check, so a 10-digit
        // seconds value would be read as milliseconds and print a time a few weeks after the
        // epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 通过时间戳获取一个时间字符串
     *
     * @return
     */
    public static String getDayFormatTime6(long time) {

        // The seconds threshold matches getTimeAgo, so a 10-digit and a 13-digit value for the
        // same instant format identically.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 通过时间戳获取一个时间字符串 ：只包含年月日
     *
     * @return
     */
    public static String getDayFormatTime3(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 通过时间戳获取一个时间字符串 中文版
     *
     * @return
     */
    public static String getDayFormatTime4(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Unlike the other formatters, this one always multiplies by 1000, so the argument must be
        // in seconds. A millisecond value would land far in the future.
        calendar.setTimeInMillis(date * 1000);
        return simpleDateFormat.format(calendar.getTime());
    }


    /**
     * 通过时间戳获取一个时间字符串 包含分钟呢
     *
     * @return
     */
    public static String getDayFormatTime2(long date) {
        // Only the minute and second fields of the instant are printed, in the default zone. For
        // example, 125,000 ms gives "02:05" when the zone offset is a whole number of hours, and
        // durations of an hour or more wrap.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String stampToDate(long timeStamp) {
        // No Locale is passed, so the default locale is used, unlike the CHINA-locale formatters
        // around it. The input is in milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(timeStamp));
    }

    /**
     * @param time    格式化的时间戳
     * @param pattern 格式化的格式
     * @return
     */
    public static String formatTimeWithFormat(long time, String pattern) {
        // Seconds are detected by digit count, not by magnitude. Only exactly 10 digits are
        // multiplied, so 13-digit values pass through unchanged and a 9-digit seconds value would
        // be treated as milliseconds.
        if (String.valueOf(time).length() == 10) { //如果获取的时间戳长度不够13位就用秒乘以1000再获取
            time = time * 1000;
        }

        String date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            // format(Object) accepts the long as a Number of milliseconds. An invalid pattern
            // throws from the constructor; that exception is caught and printed, and the method
            // then returns null.
            date = formatter.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将时间戳转换成字符串显示
     *
     * @return
     */
    public static String getDayFormat24Time(long data) {
        // The output is the same as getDayFormatTime, because only the Calendar's instant reaches
        // the formatter, not its locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(data);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 获取时间
     *
     * @param time
     * @return
     */
    public static String getShowTime(long time) {
        // Negative durations return a fixed zero string that always includes an hour field.
        // formatTime itself omits the hour field for durations under an hour.
        if (time < 0) {
            return "00:00:00";
        }
        return formatTime(time);
    }

    /**
     * 显示时间，格式为： t==》10: 划过一个单元多长时间
     *
     * @param time
     * @return
     */
    public static String formatTime(Long time) {
        // The method splits a millisecond duration into days, hours, minutes, seconds and
        // hundredths, where hundredths are the remaining milliseconds divided by 10. For example,
        // 3,723,450 ms gives hour 1, minute 2, second 3 and remainder 450 → 45, so "01:02:03:45".
        // Days are computed but not printed, so 25 hours shows as "01:00:00:00".
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;


        Long day = time / dd;
        Long hour = (time - day * dd) / hh;
        Long minute = (time - day * dd - hour * hh) / mi;
        Long second = (time - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = (time - day * dd - hour * hh - minute * mi - second * ss) / 10;

        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒


        StringBuffer buffer = new StringBuffer();

        // The hour part is appended only when non-zero, so 65,000 ms gives "01:05:00", with three
        // fields instead of four.
        if (hour > 0) {
            buffer.append(strHour).append(":");
        }

        return buffer.append(strMinute).append(":").append(strSecond).append(":").append(strMilliSecond).toString();
    }

    /**
     * 秒数格式化为 时:分:秒
     *
     * @param toltalSeconds
     * @return
     */
    public static String formatTime3(int toltalSeconds) {
        String resultString = "";

        // Hours are not wrapped at 24, so 90,061 seconds gives 25 h, 1 min and 1 s, printed as
        // "25:01:01". Each field is zero-padded to two digits.
        int hh = toltalSeconds / 3600;
        int mm = (toltalSeconds - hh * 3600) / 60;
        int ss = toltalSeconds - hh * 3600 - mm * 60;

        String strHour = hh < 10 ? "0" + hh : "" + hh;//小时
        String strMin = mm < 10 ? "0" + mm : "" + mm;//分钟
        String strSecond = ss < 10 ? "0" + ss : "" + ss;//秒

        StringBuffer buffer = new StringBuffer();

        resultString = buffer.append(strHour).append(":").append(strMin).append(":").append(strSecond).toString();


        return resultString;
    }

    /**
     * 显示时间，格式为： t==》10: 划过一个单元多长时间
     *
     * @param time
     * @return
     */
    public static String formatTime2(Long time) {

        // This uses the same decomposition as formatTime but with the class constants, and it also
        // drops whole days. For example, 59,990 ms gives minute 0, second 59 and 990/10 = 99, so
        // "00:59:99" with no hour part.
        Long day = time / DAY_MILLIS; //天
        Long hour = (time - day * DAY_MILLIS) / HOUR_MILLIS; //小时
        Long minute = (time - day * DAY_MILLIS - hour * HOUR_MILLIS) / MINUTE_MILLIS; //分钟
        Long second = (time - day * DAY_MILLIS - hour * HOUR_MILLIS - minute * MINUTE_MILLIS) / SECOND_MILLIS; //秒
        Long milliSecond = (time - day * DAY_MILLIS - hour * HOUR_MILLIS - minute * MINUTE_MILLIS - second * SECOND_MILLIS) / 10;//毫秒

        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;

        if (hour > 0) {
            return strHour + ":" + strMinute + ":" + strSecond + ":" + strMilliSecond;
        } else {
            return strMinute + ":" + strSecond + ":" + strMilliSecond;
        }

    }

    /**
     * 获取当前小时数
     */
    public static int getHourOfDay() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        String time1 = simpleDateFormat.format(calendar.getTime());
        // In "yyyy-MM-dd HH:mm", index 11 is the first hour digit after the date and the space, so
        // substring(11, 13) yields 0–23.
        return Integer.valueOf(time1.substring(11, 13));
    }

    /**
     * 获取十天时间
     *
     * @return
     */
    public static List<String> getDateList() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        List<String> list = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The list starts with today and adds one day per step, giving ten yyyy-MM-dd strings with
        // today first. Calendar.add rolls over month and year ends.
        for (int i = 0; i < 10; i++) {
            String format = simpleDateFormat.format(calendar.getTime());
            list.add(format);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 获取三天时间
     *
     * @return
     */
    public static List<String> getDateList2() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        List<String> list = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < 3; i++) {
            String format = simpleDateFormat.format(calendar.getTime());
            list.add(format);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // After three dates (today and the next two days), a fixed "不限" entry is appended, giving
        // four items.
        list.add("不限");
        return list;
    }


    /**
     * 获取十天时间
     *
     * @return
     */
    public static List<String> getDaysList() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        List<String> list = new ArrayList();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);


        // Both conditions must hold, so only 23:30–23:59 takes this branch, and it drops "今天".
        // Both branches return ten entries. This one has two labels plus eight dates starting two
        // days ahead; the other has three labels plus seven dates starting three days ahead.
        if (hour >= 23 && minute >= 30) {
            list.add("明天");
            list.add("后天");
            calendar.add(Calendar.DAY_OF_MONTH, 2);
            for (int i = 0; i < 8; i++) {

                String format = simpleDateFormat.format(calendar.getTime());
                list.add(format);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

        } else {
            list.add("今天");
            list.add("明天");
            list.add("后天");
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            for (int i = 0; i < 7; i++) {

                String format = simpleDateFormat.format(calendar.getTime());
                list.add(format);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

        }

        return list;
    }

    /**
     * 获取今天 明天 后天的日期
     *
     * @return
     */
    public static Map<String, String> getDateMap() {

        // HashMap gives no key order, so lookups rely on the three fixed labels. The calendar
        // moves one day between puts, so the order of the add calls decides which date each label
        // gets.
        Map<String, String> map = new HashMap<>(3);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

        String format1 = simpleDateFormat.format(calendar.getTime());
        map.put("今天", format1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        String format2 = simpleDateFormat.format(calendar.getTime());
        map.put("明天", format2);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        String format3 = simpleDateFormat.format(calendar.getTime());
        map.put("后天", format3);

        return map;
    }

    /**
     * 获取偏移若干天后的日期
     *
     * @return
     */
    public static String getOffsetDayString(int offset) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        // Negative offsets move backwards, and Calendar.add handles month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 24小时
     *
     * @return
     */
    public static List<String> getHoursList() {
        List<String> list = new ArrayList<>(24);
        for (int i = 0; i < 24; i++) {
            // Produces "00时" through "23时".
            String temp = String.format(Locale.CHINA, "%02d时", i);
            list.add(temp);
        }

        return list;
    }

    /**
     * 30分钟间隔
     *
     * @return
     */
    public static List<String> getMinutesList() {
        List<String> list = new ArrayList<>(6);
        // Only two entries are produced, "00分" and "30分"; the initial capacity of six does not
        // affect the size.
        for (int i = 0; i < 2; i++) {
            list.add(String.format(Locale.CHINA, "%02d分", i * 30));
        }
        return list;
    }

    /**
     * 获取十五天时间
     *
     * @return
     */
    public static List<String> getPopDateList() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        List<String> list = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Fifteen consecutive yyyy-MM-dd dates, today first.
        for (int i = 0; i < 15; i++) {
            String format = simpleDateFormat.format(calendar.getTime());
            list.add(format);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }


    /**
     * 在可用时段里面
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean isEnableTime(int start, int end) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // When start equals end, the whole hour start counts. When start is less than end, hours
        // strictly between them count, and hour == start counts only after its first minute. Any
        // other hour, including end, falls through to false. For example, with 9 and 17, 9:00 is
        // false, 9:01 and 12:00 are true, and 17:xx is false.
        if (start == end) {
            return hour != start ? false : true;
        } else if (start < end) {
            if (start < hour && hour < end) return true;
            if (start == hour && min > 0) return true;
            if (end == hour && min > 0) return false;
        } else {
            // When start is greater than end, the window wraps midnight and both boundary hours
            // count in full. For example, with 22 and 6, 23:00, 05:59 and 06:30 all return true.
            if (start <= hour || hour <= end) return true;
        }
        return false;
    }

    /**
     * 全天
     *
     * @return
     */
    public static List<String> getAllDay() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Hours below ten get a leading zero, giving "00:00" through "23:00".
            if (i < 10) {
                list.add("0" + i + ":" + "00");
            } else {
                list.add(i + ":" + "00");
            }
        }
        return list;
    }

    /**
     * 判断是不是当天
     */
    public static boolean isToDay(String date) {
        Calendar localCalendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String format = simpleDateFormat.format(localCalendar.getTime());

        // Only an exact yyyy-MM-dd match counts. Unpadded month or day digits, a trailing time, or
        // null all return false.
        return format.equals(date);
    }
    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getDayDate() {
        Calendar localCalendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return simpleDateFormat.format(localCalendar.getTime());
    }

    /**
     * 获取指定年月下的天数
     *
     * @param year  年
     * @param month 月
     * @return 天数
     */
    public static int getDay(int year, int month) {
        // month is 1-based. February returns 29 whenever year % 4 is 0 and 28 otherwise, and
        // months outside 1–12 reach the final return of 30.
        boolean isLeapYear = 0 == year % 4;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (isLeapYear) {
                    return 29;
                } else {
                    return 28;
                }
        }
        return 30;
    }

    public static String generateTime(long time) {
        // Only minutes and seconds are kept, with minutes wrapping at 60. For example, 3,725,000
        // ms gives 3,725 s, which is 62 % 60 = 2 minutes and 5 seconds, so "02m05s".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        return String.format("%02dm%02ds", minutes, seconds);
    }

    /**
     * 小于等于12为上午
     *
     * @return
     */
    public static boolean checkIsAM() {
        String strHour = new SimpleDateFormat("HH", Locale.CHINA).format(new Date());
        int hour = Integer.parseInt(strHour);
        // Hour 12 itself counts as morning, so 12:00–12:59 returns true and 13:00 onward returns
        // false.
        if (12 >= hour) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isTheSameDay(long nowTime, long oldTime) {
        Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

        // Both inputs are milliseconds, and the method compares year and day-of-year in the
        // default zone. Two instants minutes apart on either side of local midnight therefore
        // differ.
        mCalendar.setTime(new Date(nowTime));
        int nowYear = mCalendar.get(Calendar.YEAR);
        int nowDAY = mCalendar.get(Calendar.DAY_OF_YEAR);

        mCalendar.setTime(new Date(oldTime));
        int oldYear = mCalendar.get(Calendar.YEAR);
        int oldMonth = mCalendar.get(Calendar.DAY_OF_YEAR);

        return nowYear == oldYear && nowDAY == oldMonth;
    }


    public static long getLongTime(String data, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            // The result is epoch milliseconds in the default zone. A ParseException is printed
            // and yields 0.
            Date d = sdf.parse(data);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getTimeStr(long data, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(data));
    }

    /**
     * 返回字符串数组 如 01:12  ：[0] =01  [1]=12
     *
     * @return
     */
    public static String[] getMinuteAndSecond(long time) {
        String[] array = null;

        try {
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("mm:ss", Locale.CHINA);
            // The result is a two-element array holding the minute and second fields, for example
            // 125,000 ms gives ["02", "05"]. It is null only if formatting throws.
            array = dateFormat2.format(new Date(time)).split(":");
        } catch (Exception e) {
        }
        return array;
    }

    /**
     * 返回 当前时间设置格式
     *
     * @return
     */
    public static String getCurrentTimeStr(String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        return df.format(new Date());
    }

    /**
     * 获取年
     *
     * @return
     */
    public static List<String> getYearsData() {
        List<String> data;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentM = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so currentM < 5 covers January through May. In that range the
        // previous year follows the current one; later in the year only the current year is
        // returned.
        if (currentM < 5) {
            data = new ArrayList<>(2);
            data.add(String.valueOf(currentYear));
            data.add(String.valueOf(currentYear - 1));
        } else {
            data = new ArrayList<>(1);
            data.add(String.valueOf(currentYear));
        }
        return data;
    }

    /**
     * 获取月
     *
     * @return
     */
    public static List<String> getMonthData() {
        List<String> data = new ArrayList<>(6);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int currentM = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 6; i++) {
            // The list holds six month numbers counting back from the current month, newest first.
            // Adding 1 converts the 0-based month, and adding 12 wraps across the year start. For
            // example, in February (MONTH 1) the list is 02, 01, 12, 11, 10, 09.
            int temp = currentM - i + 1;
            if (temp <= 0) {
                temp += 12;
            }
            String result = String.format(Locale.CHINA, "%02d", temp);
            data.add(result);

        }
        return data;
    }

    /**
     * 获取当前年月
     *
     * @return
     */
    public static String getCurrentYM() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return dateFormat.format(new Date());
    }


    public static Date timeFomat(String data, String pattern1) {
        Date date = null;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern1, Locale.CHINA);
        try {
            // A failed parse prints the stack trace and leaves date null. The Date is interpreted
            // in the default time zone.
            date = simpleDateFormat.parse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static boolean isShowTime(String time1, String time2, int position) {
        Date date1 = timeFomat(time1, "yyyy-MM-dd HH:mm:ss");
        Date date2 = timeFomat(time2, "yyyy-MM-dd HH:mm:ss");

        // The deprecated getters compare day-of-month and month only, so the same month and day in
        // different years return false.
        if (date2.getDate() - date1.getDate() != 0 || date2.getMonth() - date1.getMonth() != 0) {
            return true;
        }
        return false;
    }

    public static String getCurrentTime() {
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        return df.format(dt);
    }

    public static int getCurrentDayTimeWithNoFormat() {
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

        // An eight-digit yyyyMMdd value fits in an int, and its numeric order matches date order.
        return Integer.valueOf(df.format(dt));
    }

    public static String getCurrentTimeWithNoFormat() {
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return df.format(dt);
    }

    public static String getCurrentTimeWithoutHMS() {
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return df.format(dt);
    }

    @SuppressWarnings("deprecation")
    public static String getMinutesAndSecond(String time) {
        Date currentDate = new Date();
        // time must match "yyyy-MM-dd HH:mm:ss". Hour and minute are zero-padded to two digits for
        // the returned text.
        Date date = timeFomat(time, "yyyy-MM-dd HH:mm:ss");

        int hour = date.getHours();
        String xiaoshi = date.getHours() >= 0 && date.getHours() < 10 ? ("0" + date.getHours()) : ("" + date.getHours());
        String fenzhong = date.getMinutes() >= 0 && date.getMinutes() < 10 ? ("0" + date.getMinutes()) : ("" + date.getMinutes());

        // The differences are between calendar fields, not elapsed time. day == 1 in the same month
        // means yesterday; month counts whole months, years included.
        int day = timeFomat(getCurrentTime(), "yyyy-MM-dd HH:mm:ss").getDate() - date.getDate();  /*日期*/
        int month = timeFomat(getCurrentTime(), "yyyy-MM-dd HH:mm:ss").getYear() * 12 + timeFomat(getCurrentTime(), "yyyy-MM-dd HH:mm:ss").getMonth()
                - date.getYear() * 12 - date.getMonth();  /*月份*/
        // Hours 0–11 are labelled 早上, 12–19 下午 and 20–23 晚上. For example, if today is the 15th and
        // time is the 14th at 21:05 in the same month, day is 1 and month is 0, so the result is
        // "昨天 晚上 21:05". The last day of the previous month gives month 1 instead and takes the
        // dated form.
        if (day == 1 && month == 0) {
            if (hour >= 0 && hour < 12) {
                return "昨天 " + "早上 " + xiaoshi + ":" + fenzhong;
            } else if (hour >= 12 && hour < 20) {
                return "昨天 " + "下午 " + xiaoshi + ":" + fenzhong;
            } else if (hour >= 20 && hour < 24) {
                return "昨天 " + "晚上 " + xiaoshi + ":" + fenzhong;
            } else {
                return xiaoshi + ":" + fenzhong;
            }
        } else if (day == 0 && month == 0) {
            //当天
            if (hour >= 0 && hour < 12) {
                return "早上 " + xiaoshi + ":" + fenzhong;
            } else if (hour >= 12 && hour < 20) {
                return "下午 " + xiaoshi + ":" + fenzhong;
            } else if (hour >= 20 && hour < 24) {
                return "晚上 " + xiaoshi + ":" + fenzhong;
            } else {
                return xiaoshi + ":" + fenzhong;
            }

        } else {
            // getMonth() 从0开始
            String riqi = ((date.getMonth() + 1) + "月" + date.getDate() + "号");
            // Earlier days and future times both land here. The month is printed 1-based and the
            // day without padding, followed by the same hour-band labels.
            if (hour >= 0 && hour < 12) {
                return riqi + " 早上 " + xiaoshi + ":" + fenzhong;
            } else if (hour >= 12 && hour < 20) {
                return riqi + " 下午 " + xiaoshi + ":" + fenzhong;
            } else if (hour >= 20 && hour < 24) {
                return riqi + " 晚上 " + xiaoshi + ":" + fenzhong;
            } else {
                return xiaoshi + ":" + fenzhong;
            }
        }

    }

    /**
     * 获取当天0:0:0的 时间戳
     *
     * @return
     */
    public static int getMorningTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Zeroing the four time fields gives local midnight in the default zone. The value is
        // returned in seconds, not milliseconds, so it compares only with second-based timestamps.
        return (int) (calendar.getTimeInMillis() / 1000);
    }


}

/*
 * Checks two TimeUtils functions with times built from the current clock. checkMoreThanMon is
 * called with second timestamps on either side of a month. getMinutesAndSecond is called with
 * formatted times on other days, whose expected label is month, day and a morning 09:30 time.
 */
package com.belvira.nft.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TimeUtils' labels: the month check on seconds and the message time of other days. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void monthCheckTakesSecondsTimestamps() {
        long seconds = System.currentTimeMillis() / 1000;
        // 86400 is the number of seconds in a day, so 40 days back is past a month and 10 days
        // back is not. Second timestamps fit in an int.
        assertTrue(TimeUtils.checkMoreThanMon((int) (seconds - 40 * 86400)));
        assertFalse(TimeUtils.checkMoreThanMon((int) (seconds - 10 * 86400)));
    }

    /** Tomorrow and the same or the previous day a year ago are shown with their date. */
    @Test
    public void messageTimeOfAnotherDayShowsItsDate() {
        Calendar time = Calendar.getInstance();
        // 09:30 falls in the morning, so every expected label ends with the same morning time.
        time.set(Calendar.HOUR_OF_DAY, 9);
        time.set(Calendar.MINUTE, 30);
        time.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(dated(time), TimeUtils.getMinutesAndSecond(format(time)));
        // Going back one day and one year gives today's date a year ago, and the next step goes
        // back one more day.
        time.add(Calendar.DAY_OF_MONTH, -1);
        time.add(Calendar.YEAR, -1);
        assertEquals(dated(time), TimeUtils.getMinutesAndSecond(format(time)));
        time.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(dated(time), TimeUtils.getMinutesAndSecond(format(time)));
    }

    private static String format(Calendar time) {
        // The time is formatted in the yyyy-MM-dd HH:mm:ss pattern that getMinutesAndSecond
        // receives.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time.getTime());
    }

    private static String dated(Calendar time) {
        // MONTH is zero-based, so 1 is added. For example, 5 March gives 3月5号 早上 09:30.
        return (time.get(Calendar.MONTH) + 1) + "月" + time.get(Calendar.DAY_OF_MONTH) + "号 早上 09:30";
    }
}

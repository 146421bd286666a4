package com.misara.utils.remind;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The date rules the card reminders build their day on: "yyyyMM" of today plus the repay day. */
public class MTimeUtilsTest {

    private static String day(Date date) {
        return MTimeUtils.formatTimeFromDateformat("yyyy-MM-dd", date);
    }

    @Test
    public void monthPlusRepayDayParsesToThatDay() throws Exception {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 16);
        assertEquals("202612", MTimeUtils.formatTimeFromDateformat("yyyyMM", c.getTime()));
        assertEquals("2026-12-05", day(MTimeUtils.parseTimeFromDateformat("yyyyMMdd", "202612" + "05")));
        assertEquals("2026-12-05", day(MTimeUtils.parseTimeFromDateformat("yyyyMMdd", "202612" + "5")));
    }

    @Test
    public void dayPastTheMonthEndRollsOverAndJunkThrows() throws Exception {
        assertEquals("2026-03-03", day(MTimeUtils.parseTimeFromDateformat("yyyyMMdd", "20260231")));
        try {
            MTimeUtils.parseTimeFromDateformat("yyyyMMdd", "202612");
            fail("a missing day must not parse");
        } catch (java.text.ParseException expected) {
        }
    }
}

/*
 * Thin wrappers over SimpleDateFormat that build a new formatter with the default locale and time
 * zone on each call.
 */
package com.misara.utils.remind;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化工具
 */
public class MTimeUtils {


    /**
     * Throws ParseException when the start of the text does not match the pattern; callers let it
     * propagate.
     */
    public static Date parseTimeFromDateformat(String dateformat, String time) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        Date date = sdf.parse(time);
        return date;
    }

    public static String formatTimeFromDateformat(String dateformat, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        return sdf.format(date);
    }

}

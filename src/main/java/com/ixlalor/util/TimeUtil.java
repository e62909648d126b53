/*
 * Formats epoch milliseconds as local date-time text with one shared year-month-day pattern.
 */
package com.ixlalor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil
{

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日 HH:mm:ss");

    public static String formatData(long time)
    {
        Date curDate = new Date(time);
        return dateFormat.format(curDate);
    }
}

/*
 * Formats a date by pattern with English names, building a new formatter on each call.
 */
package com.velnovik.shared;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {

    public static String Date_ToStringFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }
}

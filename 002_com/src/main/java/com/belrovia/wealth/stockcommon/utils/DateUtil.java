package com.belrovia.wealth.stockcommon.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the stock pages.
 */
public class DateUtil {
    /**
     * Formats the date with the pattern, e.g. "MM-dd HH:mm:ss", in the locale's conventions.
     */
    public static String DateToString(Date date, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}

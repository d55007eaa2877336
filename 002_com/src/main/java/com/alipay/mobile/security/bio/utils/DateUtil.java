package com.alipay.mobile.security.bio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps of the behaviour logs.
 */
public class DateUtil {

    /**
     * The time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the local zone.
     */
    public static String getDateFormat(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}

package com.alipay.asset.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Number and date reading for the asset screens.
 */
public final class ToolUtil {

    /** The amount the text holds, or null when it is empty or no number. */
    public static Double getDoubleFromString(String str) {
        if (str == null || str.trim().length() == 0) {
            return null;
        }
        try {
            return Double.valueOf(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The start of the day that a "yyyy-MM-dd" date (a time after it is dropped) stands for, in
     * milliseconds; 0 when the date can't be read.
     */
    public static long getDateNoTime(String date) {
        if (date == null) {
            return 0;
        }
        String day = date.trim();
        int space = day.indexOf(' ');
        if (space > 0) {
            day = day.substring(0, space);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

package com.belrovia.wealth.financechart.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text conversions of the chart tips.
 */
public class DateUtil {

    /**
     * Reads date by the pattern from and writes it by the pattern to, e.g. "2017-03-01 09:30:00"
     * from "yyyy-MM-dd HH:mm:ss" to "HH:mm" gives "09:30". Text that does not match from comes
     * back as it is.
     */
    public static String getFormatDateByTemplate(String from, String to, String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(to, Locale.getDefault())
                    .format(new SimpleDateFormat(from, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}

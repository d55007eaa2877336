/*
 * Converts between date strings and Date objects with SimpleDateFormat patterns, reusing formatter
 * instances from a small cache keyed by locale and pattern. Each public method gets its formatter
 * from getDateFormat. Failures are logged, and the method returns a fallback value: the input
 * string, an empty string or null.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.belrovia.wealth.stock.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    private static final List formatDate = new ArrayList();

    /**
     * Holds up to 20 formatters; the least recently used one is evicted when a twenty-first key is
     * added.
     */
    private static final LruCache formatCache = new LruCache(20);

    /**
     * Parses oriDate with the first pattern and reformats it with the second, both in the default
     * locale. On any failure, including an empty pattern or unparseable text, the input string
     * comes back unchanged.
     */
    public static String convertDateString(String originalFormat, String formatOfInterest, String oriDate) {
        String returnDate = oriDate;
        try {
            Date date = getDateFormat(originalFormat, Locale.getDefault()).parse(oriDate);
            returnDate = getDateFormat(formatOfInterest, Locale.getDefault()).format(date);
        } catch (Exception e) {
            Logger.logInfo("DateUtil", "[stock]", e.toString());
        }
        return returnDate;
    }

    /**
     * Returns an empty string rather than throwing when formatting fails, for example for an empty
     * pattern.
     */
    public static String formatDate(Date date, String format, Locale locale) {
        String formattedDate = "";
        try {
            SimpleDateFormat dateFormat = getDateFormat(format, locale);
            if (dateFormat == null) {
                dateFormat = getDateFormat("yyyy-MM-dd HH:mm:ss", locale);
            }
            formattedDate = dateFormat.format(date);
        } catch (Exception e) {
            Logger.logInfo("DateUtil", "[stock]", e.toString());
        }

        return formattedDate;
    }

    private static SimpleDateFormat getDateFormat(final String format, final Locale locale) {
        if (TextUtils.isEmpty(format)) {
            throw new IllegalArgumentException("template is empty.");
        }

        // The key joins locale and pattern with a hyphen, e.g. zh_CN and yyyy-MM-dd give
        // "zh_CN-yyyy-MM-dd", so one pattern gets a separate formatter per locale.
        final String fmtKey = String.format("%s-%s", new Object[]{ locale, format });
        SimpleDateFormat dateFormat = (SimpleDateFormat)formatCache.get(fmtKey);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format, locale);
            formatCache.put(fmtKey, dateFormat);
        }
        return dateFormat;
    }

    /**
     * Returns null for an empty date string or a ParseException. An empty pattern is not caught
     * here, so its IllegalArgumentException reaches the caller.
     */
    public static Date parseDate(String date, String format, Locale locale) {
        Date parsedDate = null;

        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat dateFormat = getDateFormat(format, locale);
            if (dateFormat != null) {
                try {
                    parsedDate = dateFormat.parse(date);
                } catch (ParseException e) {
                    Logger.logInfo("DateUtil", "[stock]", e.toString());
                }
            }
        }

        return parsedDate;
    }
}

/*
 * Stand-in for the date-format helper of another maker's log tracer library (not served here).
 * Only the member the project calls: a date format for a pattern.
 */
package com.tencent.tracer.util;

import java.text.SimpleDateFormat;

public final class DateFormats {
    public static SimpleDateFormat forPattern(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}

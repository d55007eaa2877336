package com.alipay.android.app.ui.quickpay.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for the cashier's trace records.
 */
public class DateUtil {

    /** The current time as "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}

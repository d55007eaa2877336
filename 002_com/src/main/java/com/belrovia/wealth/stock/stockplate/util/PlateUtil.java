/*
 * Formats display values, showing "--" for null or empty text.
 */
package com.belrovia.wealth.stock.stockplate.util;

import android.text.TextUtils;

public class PlateUtil {

    public static String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

}

/*
 * Parses a color string into an ARGB int. It returns defaultColor when the string is null or
 * empty, or when Color.parseColor throws, and in that case it logs the exception.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class UITinyHelper {
    public static int parseColor(String color, int defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                defaultColor = Color.parseColor(color);
            } catch (Exception e) {
                O2OLog.getInstance().error("StackTrace", e);
            }
        }
        return defaultColor;
    }
}

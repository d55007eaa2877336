/*
 * Parses a color string with Android's Color and returns the fallback for empty or unparseable
 * input.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;

public class UITinyHelper {
    public static int parseColor(String color, int def) {
        int result = def;
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws on input it does not accept, such as "#12". The
                // exception is logged and result keeps def.
                result = Color.parseColor(color);
            } catch (Exception e) {
                //parse failed;
                LogCatLog.printStackTraceAndMore(e);
            }
        }
        return result;
    }
}

/*
 * Turns an HTML font-size string such as "30px" into a device pixel size. A trailing px or pt is
 * cut off, and the number is clamped to 24–36 and then scaled by screen density.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;

public final class HtmlSizeUtils {


    /**
    *
    * @param density 屏幕密度
    * @param text 字体大小
    * @return
    */
    public static int toPixelSize(float density,String text) {
        // A null text makes endsWith throw, and the catch then sees it as empty, so control falls
        // through to the final return of 0.
        try {
            // <span style="font-size: 24px; color: rgb(153, 153, 153);">国人发明了陀螺</span>
            if (text.endsWith("px") || text.endsWith("pt")) {
                text = text.substring(0, text.length() - 2);
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(text)) {
                try {
                    return Integer.valueOf(text);
                } catch (NumberFormatException nfe) {
                    LogCatLog.e("HtmlUtils", nfe);
                    return 0;
                }
            }
        }
        if (!TextUtils.isEmpty(text)) {
            int size = 0;
            try {
                // Non-empty text that still fails to parse, such as "12.5", leaves size at 0,
                // which the clamp below raises to 24.
                size = Integer.valueOf(text);
            } catch (NumberFormatException nfe) {
                LogCatLog.printStackTraceAndMore(nfe);
            }
            //字体大小范围控制
            if (size > 36) {
                size = 36;
            }
            if (size < 24) {
                size = 24;
            }
            // Integer division runs before the density multiply. For "30px" at density 2.0 this
            // gives (30+12)/3 = 14, then 28, so results run from 12 to 16 times density.
            size = (int) ((size + 12) / 3 * density);
            return size;
        }
        return 0;
    }
}

/*
 * Stateless helpers shared by the search screen: text width measurement, edit-text activation from
 * a touch, null-tolerant Boolean and String conversion, and a market-code test that drives the US
 * label.
 */
package com.belrovia.wealth.stock.search;

import android.app.Activity;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.common.utils.StringUtils;

public class StockUtil {
    /**
     * Uses a fresh Paint at the given size, in pixels, and measures the whole string.
     */
    public static float measureTextWidth(String content, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        int textLength = content.length();
        return paint.measureText(content, 0, textLength);
    }

    /**
     * Enables cursor and touch focus before forwarding the touch, so the edit text handles it and
     * places the cursor, then closes the system soft keyboard; a failure there is logged.
     */
    public static void activateEditText(Activity activity, EditText editText, MotionEvent event) {
        editText.setCursorVisible(true);
        editText.setFocusableInTouchMode(true);
        editText.onTouchEvent(event);
        try {
            ExtViewUtil.closeSoftInputWindow(activity);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("stock", e);
        }
    }

    /**
     * A null Boolean counts as false.
     */
    public static boolean safeBoolean(Boolean value) {
        return value == null ? false : value;
    }

    /**
     * Only the codes "O", "N" and "A" count as US; null or any other code gives false.
     */
    public static boolean isUsMarket(String market) {
        if (StringUtils.equals("O", market) || StringUtils.equals("N", market) || StringUtils.equals("A", market)) {
            return true;
        }
        return false;
    }

    public static String nullToEmpty(String text) {
        if (text == null) {
            return "";
        }
        return text;
    }
}

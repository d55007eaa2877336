/*
 * Null-tolerant helpers that set a view's content description or mark it as not important for
 * accessibility.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import android.os.Build;
import android.view.View;

public final class AccessibilityHelper {

    /**
     * 设置accessibility文本
     */
    public static void setAccessibilityDesc(View view, String text) {
        if (view != null) {
            view.setContentDescription(text);
        }
    }

    /**
     * 屏蔽accessibility（隐藏View的accessibility功能）
     */
    public static void hideFromAccessibility(View view) {
        // setImportantForAccessibility exists from API 16 (Jelly Bean), so older devices leave the
        // view unchanged.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

}

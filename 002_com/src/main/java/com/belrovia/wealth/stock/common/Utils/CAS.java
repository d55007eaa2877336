/*
 * Helpers for partial refresh: each writes a view property only when the new value differs from
 * the current one, and returns true when a write happened so callers can tell whether anything
 * changed.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovia.wealth.uiwidget.common.ui.view.AutoScaleTextView;

/**
 * 局部刷新辅助类
 *
 */
public class CAS {

    /**
     * 设置控件的Visibility，只有在当前值与vis不同时才设置
     *
     * @param view
     * @param vis
     * @return 如果有设置则返回true
     */
    public static boolean setVisibilityIfChanged(View view, int vis) {
        if (vis != view.getVisibility()) {
            view.setVisibility(vis);
            return true;
        }
        return false;
    }

    /**
     * 设置控件的TextColor，只有在当前值与color不同时才设置
     *
     * @param textx
     * @param color
     * @return 如果有设置则返回true
     */
    public static boolean setTextColorIfChanged(TextView textx, int color) {
        if (color != textx.getCurrentTextColor()) {
            textx.setTextColor(color);
            return true;
        }
        return false;
    }

    /**
     * Null or empty text is ignored and returns false, so this method never clears a view.
     */
    public static boolean setTextIfChanged(TextView textx, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        CharSequence cs = textx.getText();
        // String.equals is true only for another String with the same characters, so a view
        // holding a styled CharSequence is always rewritten.
        if (!text.equals(cs)){
            textx.setText(text);
            return true;
        }
        return false;
    }

    /**
     * Same rules as setTextIfChanged, but the write goes through AutoScaleTextView.setResizeText.
     */
    public static boolean setResizeTextIfChanged(AutoScaleTextView textx, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        CharSequence cs = textx.getText();
        if (!text.equals(cs)){
            textx.setResizeText(text);
            return true;
        }
        return false;
    }
}

/*
 * Turns the title bar's generic button into a white-text button with the given background drawable
 * and makes it visible.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.graphics.Color;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APTitleBar;

public class TitlebarGenericButtonUtil {

    public static void setGenericButtonBg(APTitleBar titlebar, int drawableId) {

        APButton genButton = titlebar.getGenericButton();

        ViewGroup.LayoutParams layoutParams = genButton.getLayoutParams();
        // The button's existing layout params are set back on it unchanged.
        genButton.setLayoutParams(layoutParams);
        genButton.setBackgroundResource(drawableId);
        genButton.setTextColor(Color.parseColor("#ffffff"));

        // Visibility is switched on last, after the look has been applied.
        titlebar.setGenericButtonVisiable(true);
    }
}

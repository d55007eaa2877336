package com.alipay.mobile.antui.iconfont.util;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import com.alipay.mobile.antui.iconfont.AUIconDrawable;
import com.alipay.mobile.antui.iconfont.model.IconPaintBuilder;

/**
 * Builds state drawables of icon-font glyphs for buttons.
 */
public class IconUtils {

    private static final int TITLE_BLUE = 0xFF108EE9;
    private static final int TITLE_BLUE_PRESSED = 0x99108EE9;

    /**
     * The glyph in the title bar's blue (22dp), lighter while pressed.
     */
    public static StateListDrawable getTitleIcon_Blue(Context context, int iconResId) {
        int size = UIPropUtil.convertDipToPx(context, 22);
        return getIconListDrawable(context, size, TITLE_BLUE, TITLE_BLUE_PRESSED, TITLE_BLUE, iconResId);
    }

    /**
     * The glyph at this size (pixels) in normalColor, pressedColor while pressed and
     * disabledColor while disabled.
     */
    public static StateListDrawable getIconListDrawable(Context context, float size, int normalColor,
                                                        int pressedColor, int disabledColor, int iconResId) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_enabled},
                new AUIconDrawable(context, new IconPaintBuilder(disabledColor, (int) size, iconResId)));
        drawable.addState(new int[]{android.R.attr.state_pressed},
                new AUIconDrawable(context, new IconPaintBuilder(pressedColor, (int) size, iconResId)));
        drawable.addState(new int[]{},
                new AUIconDrawable(context, new IconPaintBuilder(normalColor, (int) size, iconResId)));
        return drawable;
    }
}

package com.ali.user.mobile.common.api;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

/**
 * The look a host app may give the account pages: title bar background and icons, the focused
 * input line, the main button's background, text colours, and which optional views are shown.
 * What is not configured is null, or Integer.MAX_VALUE for a colour, and the pages keep their
 * layouts' own look; configTitleBar and configMainButton apply what is configured.
 */
public class UIConfigManager {

    /** A colour that is not configured. */
    public static final int NO_COLOR = Integer.MAX_VALUE;

    private static Drawable titleBarBackground;
    private static Drawable titleBarImageBackImg;
    private static Drawable titleBarCloseImg;
    private static Drawable titleBarMenuImg;
    private static Drawable titleBarLeftLineBackground;
    private static Drawable inputBackgroundLineFocused;
    private static Drawable mainButtonBackground;
    private static int titleBarTextColor = NO_COLOR;
    private static int commonTextColor = NO_COLOR;

    public static Drawable getTitleBarBackground() {
        return titleBarBackground;
    }

    public static Drawable getTitleBarImageBackImg() {
        return titleBarImageBackImg;
    }

    public static Drawable getTitleBarCloseImg() {
        return titleBarCloseImg;
    }

    public static Drawable getTitleBarMenuImg() {
        return titleBarMenuImg;
    }

    public static Drawable getTitleBarLeftLineBackground() {
        return titleBarLeftLineBackground;
    }

    public static Drawable getInputBackgroundLineFocused() {
        return inputBackgroundLineFocused;
    }

    public static int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public static int getCommonTextColor() {
        return commonTextColor;
    }

    /** Whether the optional view viewName is shown; defaultShow when the host says nothing. */
    public static boolean shouldShowView(String viewName, boolean defaultShow) {
        return defaultShow;
    }

    public static void configTitleBar(View titleBar) {
        if (titleBar != null && titleBarBackground != null) {
            titleBar.setBackground(titleBarBackground);
        }
    }

    public static void configMainButton(Button button) {
        if (button == null) {
            return;
        }
        if (mainButtonBackground != null) {
            button.setBackground(mainButtonBackground);
        }
        if (commonTextColor != NO_COLOR) {
            button.setTextColor(commonTextColor);
        }
    }
}

package com.alipay.mobile.antui.theme;

/**
 * Holds the theme the antui widgets take their values from. The default theme sets no value, so
 * every widget keeps its own style.
 */
public class AUThemeManager {

    private static AUAbsTheme sCurrentTheme = new AUAbsTheme() {
    };

    public static AUAbsTheme getCurrentTheme() {
        return sCurrentTheme;
    }
}

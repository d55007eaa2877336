package com.alipay.mobile.antui.excutor;

import com.alipay.mobile.antui.excutor.model.AUThemeModel;

/**
 * Hears a theme that has been fetched for the given theme key.
 */
public interface ThemeCallback {
    void updateTheme(String themeKey, AUThemeModel themeModel);
}

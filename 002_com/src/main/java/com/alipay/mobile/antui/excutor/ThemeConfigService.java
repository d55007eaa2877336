package com.alipay.mobile.antui.excutor;

/**
 * Fetches the theme that the config under configKey names, for the widgets of themeKey.
 */
public interface ThemeConfigService {
    void getConfig(String themeKey, String configKey, ThemeCallback callback);
}

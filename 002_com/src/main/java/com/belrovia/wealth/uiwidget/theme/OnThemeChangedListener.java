/*
 * Callback that receives the new theme mode after a theme change.
 */
package com.belrovia.wealth.uiwidget.theme;

public interface OnThemeChangedListener {
    void onThemeChanged(int themeMode);
}

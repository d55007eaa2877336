/*
 * Declares status bar operations a launcher can implement: set or clear a colour by activity name,
 * set one colour, or change the view's visibility.
 */
package com.alipay.mobile.statusbar;

public interface ILauncherStatusBarConfig {
    public boolean clearStatusBarColor(String activityName, boolean animation);

    public boolean setStatusBarColor(String activityName, int color, boolean animtion);

    public void setStatusBarColor(int color);

    public void setStatusBarViewVisibility(int visibility);
}

package com.alipay.android.launcher.tabbar;

/**
 * Tells which tab of the launcher is selected; the launcher gives one to IBaseWidgetGroup.
 */
public interface TabbarGetter {

    int getCurrentTab();
}

package com.alipay.android.launcher.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.alipay.android.launcher.tabbar.TabbarGetter;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.statusbar.ILauncherStatusBarConfig;

/**
 * Base of the widget groups shown in the launcher's tabs. It holds what the launcher publishes to
 * them (its views, its controller, the selected tab) and the hooks the launcher calls on a group
 * beside those of IWidgetGroup.
 */
public abstract class IBaseWidgetGroup {

    /** The launcher's tabs. */
    public enum Tab {
        WALLET_HOME,
        O2O,
        FRIEND,
        FORTUNE,
        PROFILE
    }

    /** The launcher's views, read when asked. */
    public interface TabLauncherViewGetter {

        TabHost getTabHost();

        RelativeLayout getLauncherParent();

        APRelativeLayout getTitleBar();

        /** The widget group of a tab by its tag; null means the selected tab. */
        IWidgetGroup getWidgetGroup(String tabTag);

        TabWidget getTabWidget();

        ILauncherStatusBarConfig getILauncherStatusBarConfig();
    }

    /** What a widget group may ask of the launcher. */
    public interface TabLauncherController {

        /** Puts the widget group class className of bundleName as the content of tab tab (app tabId). */
        void dochangeContentTab(String tab, String tabId, String bundleName, String className);

        /** The extras the launcher keeps for a tab's app, handed out once. */
        Bundle getAndClearBundle(String key);

        /** The index (as the tab host's tag) of a tab. */
        String getTabIndex(Tab tab);

        void setupAlipayBadge();
    }

    private static TabLauncherViewGetter sTabLauncherViewGetter;
    private static TabLauncherController sTabLauncherController;
    private static TabbarGetter sTabbarGetter;

    public static TabLauncherViewGetter getTabLauncherViewGetter() {
        return sTabLauncherViewGetter;
    }

    public static void setTabLauncherViewGetter(TabLauncherViewGetter getter) {
        sTabLauncherViewGetter = getter;
    }

    public static TabLauncherController getTabLauncherController() {
        return sTabLauncherController;
    }

    public static void setTabLauncherController(TabLauncherController controller) {
        sTabLauncherController = controller;
    }

    public static TabbarGetter getTabbarGetter() {
        return sTabbarGetter;
    }

    public static void setTabbarGetter(TabbarGetter getter) {
        sTabbarGetter = getter;
    }

    /** The selected tab's index, or -1 while the launcher has not published its tab bar. */
    public static int getCurrentTab() {
        return sTabbarGetter == null ? -1 : sTabbarGetter.getCurrentTab();
    }

    /** Asks the launcher to show another widget group in a tab; nothing happens before it is up. */
    public static void changeContentTab(String tab, String tabId, String bundleName, String className) {
        if (sTabLauncherController != null) {
            sTabLauncherController.dochangeContentTab(tab, tabId, bundleName, className);
        }
    }

    /** Called before the group's view is first needed, to load ahead. */
    public void onPreLoad(Activity activity) {
    }

    /** Called before the launcher selects this group's tab. */
    public void onPreResume(Object launcher) {
    }

    public void onPause() {
    }

    /** Called after the launcher has left this group's tab for another. */
    public void onPostPause(Object launcher) {
    }

    /** Called once the launcher has finished starting. */
    public void onLaunchFinish() {
    }

    /** Called when the launcher redraws the group's tab indicator. */
    public void onRefreshIndicator() {
    }

    /** Whether the group paints the title bar in its own background colour for this tab state. */
    public boolean isBackgroundColorMode(boolean selected) {
        return false;
    }

    /** The id of the scenario tab the group shows, if it has one. */
    public String getScenarioTabId() {
        return null;
    }
}

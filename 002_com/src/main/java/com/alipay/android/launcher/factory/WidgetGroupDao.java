package com.alipay.android.launcher.factory;

import com.alipay.android.launcher.beans.WidgetGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The launcher's tab definitions: for each tab position (a decimal string) the widget group shown
 * there. The maps are shared, so a tab's content replaced at run time is what the next load
 * reads.
 */
public class WidgetGroupDao {

    private static final String HOME_TAB_INDEX = "0";
    private static final String O2O_TAB_INDEX = "1";
    private static final String SOCIAL_TAB_INDEX = "2";
    private static final String PROFILE_TAB_INDEX = "3";

    // key: tab position, value: widget group definition; ordered by position
    private static final Map<String, WidgetGroup> tabMaps = new TreeMap<String, WidgetGroup>();
    // key: tab position, value: app id of the group first defined there
    private static final Map<String, String> appIdMaps = new HashMap<String, String>();
    // position of the fortune tab; null while no fortune group is defined
    private static String fortuneTabIndex = null;

    static {
        define(HOME_TAB_INDEX, new WidgetGroup("20000002", "android-phone-wallet-openplatformhome",
                "com.alipay.android.phone.home.widget.HomeWidgetGroup", "false"));
        define(O2O_TAB_INDEX, new WidgetGroup("20000238", "android-phone-wallet-o2ohome",
                "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup", "false"));
        define(SOCIAL_TAB_INDEX, new WidgetGroup("20000217", "android-phone-wallet-socialwidget",
                "com.alipay.mobile.socialwidget.ui.SocialHomePage", "false"));
        define(PROFILE_TAB_INDEX, new WidgetGroup("20000004", "android-phone-wallet-wealthhome",
                "com.alipay.android.widgets.asset.AssetWidgetGroup", "false"));
    }

    private static void define(String index, WidgetGroup widgetGroup) {
        tabMaps.put(index, widgetGroup);
        appIdMaps.put(index, widgetGroup.getId());
    }

    /**
     * The definitions in tab order, read from the shared map at call time.
     */
    public List<WidgetGroup> getWidgetGroups() {
        return new ArrayList<WidgetGroup>(tabMaps.values());
    }

    public static Map<String, WidgetGroup> getTabMaps() {
        return tabMaps;
    }

    public static Map<String, String> getAppIdMaps() {
        return appIdMaps;
    }

    public static String getO2oTabIndex() {
        return O2O_TAB_INDEX;
    }

    public static String getProfileTabIndex() {
        return PROFILE_TAB_INDEX;
    }

    public static int getSocialTabIndex() {
        return Integer.parseInt(SOCIAL_TAB_INDEX);
    }

    public static String getFortuneTabIndex() {
        return fortuneTabIndex;
    }
}

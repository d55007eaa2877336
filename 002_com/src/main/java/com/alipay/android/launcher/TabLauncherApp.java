package com.alipay.android.launcher;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The entry app "20000001": the launcher whose tabs hold the home, o2o, friends and wealth
 * groups. Its start params name the tab to show ("actionType") and are kept for that tab's group,
 * which takes them once.
 */
public class TabLauncherApp extends ActivityApplication {
    private static final String TAG = "TabLauncherApp";
    private static final String DEFAULT_TAB_ID = "20000002";

    private static long tabChangeStartTime = 0;

    private String tabId = DEFAULT_TAB_ID;
    // key: tab position, value: app id shown there
    private final Map<String, String> tabMaps = new HashMap<String, String>();
    // key: tab app id, value: start params not yet taken by that tab's group
    private final Map<String, Bundle> tabBundles = new HashMap<String, Bundle>();

    @Override
    public String getEntryClassName() {
        return "com.alipay.android.launcher.TabLauncher";
    }

    @Override
    protected void onCreate(Bundle params) {
        handleParams(params);
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onRestart(Bundle params) {
        handleParams(params);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle params) {
        tabBundles.clear();
    }

    /**
     * Params without "actionType" select the home tab; either way the params are kept for the
     * selected tab.
     */
    private void handleParams(Bundle params) {
        String actionType = params == null ? null : params.getString("actionType");
        tabId = TextUtils.isEmpty(actionType) ? DEFAULT_TAB_ID : actionType;
        LoggerFactory.getTraceLogger().info(TAG, "handleParams tabId = " + tabId);
        if (params != null) {
            tabBundles.put(tabId, new Bundle(params));
        }
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public Map<String, String> getTabMaps() {
        return tabMaps;
    }

    /**
     * The params kept for the tab key, removed as they are returned; null when none are kept.
     */
    public Bundle getAndClearBundle(String key) {
        return tabBundles.remove(key);
    }

    public static void setTabChangeStartTime(long time) {
        tabChangeStartTime = time;
    }
}

/*
 * Base for entries in the title-bar popup menu. Subclasses supply the title, icon and click
 * action. Each subclass needs a public constructor taking one Context, because TitleMenuButton
 * creates items reflectively through that constructor.
 */
package com.alipay.android.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TabHost;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class TitleMenuItem {
    private static String TAG = TitleMenuItem.class.getSimpleName();
    protected Context context;
    public TitleMenuItem(Context context1) {
        context = context1;
    }
    public abstract String getTitle();
    public abstract Drawable getIcon();
    public abstract void onClick();
    /**
     * 通过findViewById获取到mTabHost，然后返回mTabHost.getCurrentTab()
     *
     * @return int 当前tab的index，0代表第一个tab，1代表第2个tab
     */
    public int getCurrentTab() {
        // Stays 0 when the context is not an Activity or when anything throws. A tab host that is
        // not found yields null, and the call on it throws a NullPointerException that is caught
        // here.
        int currentTab = 0;
        if (context != null && context instanceof Activity) {
            try {
                TabHost mTabHost = (TabHost) ((Activity)context).findViewById(android.R.id.tabhost);
                currentTab = mTabHost.getCurrentTab();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
            LoggerFactory.getTraceLogger().info(TAG, "current tab = " + currentTab);
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "mContext is not Activity " + context);
        }
        return currentTab;
    }
}

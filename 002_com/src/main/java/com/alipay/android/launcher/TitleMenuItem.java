/*
 * An abstract base for entries in the title-bar pop menu. TitleMenuButton creates subclasses
 * through their Context constructor, then shows getTitle and getIcon and calls onClick.
 * getCurrentTab reports the selected tab of the hosting Activity's TabHost.
 */
package com.alipay.android.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TabHost;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class TitleMenuItem {

    private static String logTag = "TitleMenuItem";

    /**
     * Context.
     */
    protected Context context;

    public TitleMenuItem(Context context) {
        this.context = context;
    }

    /**
     * get the menu item's title.
     */
    public abstract String getTitle();

    /**
     * get menu item's icon.
     */
    public abstract Drawable getIcon();

    /**
     * when click.
     */
    public abstract void onClick();

    /**
     * Returns 0 when the context is not an Activity. Any Throwable from the TabHost lookup is
     * logged, which also gives 0. So 0 means either the first tab or the fallback.
     */
    public int getCurrentTab(){
        int idx = 0;
        if (context instanceof Activity) {
            try{
                TabHost tabHost =(TabHost)((Activity)context).findViewById(android.R.id.tabhost);
                idx = tabHost.getCurrentTab();

            }catch (Throwable e){
                LoggerFactory.getTraceLogger().error(logTag, e);
            }

            LoggerFactory.getTraceLogger().info(logTag, "current tab = "+idx);
        }else{
            LoggerFactory.getTraceLogger().info(logTag, "mContext is not Activity "+context);

        }
        return idx;
    }
}

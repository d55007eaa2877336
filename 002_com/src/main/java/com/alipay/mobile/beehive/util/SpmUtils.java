package com.alipay.mobile.beehive.util;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * Marks a component's start options with where it was started from, so its logs name the caller:
 * "beeSource" the calling page, "beeBizType" the calling app. A value the caller gave already stays.
 */
public class SpmUtils {
    public static final String KEY_SOURCE = "beeSource";
    public static final String KEY_BIZ_TYPE = "beeBizType";

    /**
     * Source is the url of the H5 page that sent the event; biz type is that page's app id.
     */
    public static void addSourceByH5Event(H5Event event, Bundle options) {
        if (event == null || options == null) {
            return;
        }
        H5Page page = event.getH5page();
        if (page == null) {
            return;
        }
        putIfAbsent(options, KEY_SOURCE, page.getUrl());
        if (page.getParams() != null) {
            putIfAbsent(options, KEY_BIZ_TYPE, page.getParams().getString("appId"));
        }
    }

    /**
     * Source is the top activity, biz type the top running app.
     */
    public static void addSourceAndBizTypeByTop(MicroApplication app, Activity activity, Bundle options) {
        if (options == null) {
            return;
        }
        if (activity != null) {
            putIfAbsent(options, KEY_SOURCE, activity.getClass().getName());
        }
        if (app != null) {
            putIfAbsent(options, KEY_BIZ_TYPE, app.getAppId());
        }
    }

    private static void putIfAbsent(Bundle options, String key, String value) {
        if (value != null && !options.containsKey(key)) {
            options.putString(key, value);
        }
    }
}

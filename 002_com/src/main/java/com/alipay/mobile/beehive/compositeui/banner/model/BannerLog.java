package com.alipay.mobile.beehive.compositeui.banner.model;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Debug log of the banner widget, under one tag.
 */
public class BannerLog {
    private static final String TAG = "BannerView";

    public static void d(String message) {
        LoggerFactory.getTraceLogger().debug(TAG, message);
    }
}

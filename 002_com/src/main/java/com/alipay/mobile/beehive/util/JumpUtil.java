package com.alipay.mobile.beehive.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;

/**
 * Goes where a scheme or an H5 url leads.
 */
public class JumpUtil {
    private static final String TAG = "JumpUtil";
    /** App id of the H5 container app that opens urls. */
    private static final String H5_APP_ID = "20000067";

    /**
     * Hands the scheme to the scheme service.
     */
    public static void processSchema(String schema) {
        if (TextUtils.isEmpty(schema)) {
            return;
        }
        SchemeService schemeService = MicroServiceUtil.getMicroService(SchemeService.class);
        if (schemeService != null) {
            schemeService.process(Uri.parse(schema));
        }
    }

    /**
     * Opens the url in an H5 page started from the app sourceAppId, with the extra params given.
     */
    public static void jumpToH5(String sourceAppId, String url, Bundle params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = params != null ? new Bundle(params) : new Bundle();
        bundle.putString("url", url);
        try {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .startApp(TextUtils.isEmpty(sourceAppId) ? null : sourceAppId, H5_APP_ID, bundle);
        } catch (Exception e) {
            Logger.e(TAG, "jumpToH5 failed: " + url, e);
        }
    }
}

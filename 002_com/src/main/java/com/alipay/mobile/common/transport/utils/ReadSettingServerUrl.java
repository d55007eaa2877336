package com.alipay.mobile.common.transport.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Where the RPC gateway is: the "gateway_url" meta-data of the application in the manifest, or
 * the built-in gateway address.
 */
public class ReadSettingServerUrl {

    public static final String DEFAULT_GW_URL = "https://mobilegw.example/mgw.htm";

    private static volatile ReadSettingServerUrl instance;
    private volatile String gwfUrl;

    public static ReadSettingServerUrl getInstance() {
        if (instance == null) {
            synchronized (ReadSettingServerUrl.class) {
                if (instance == null) {
                    instance = new ReadSettingServerUrl();
                }
            }
        }
        return instance;
    }

    public String getGWFURL(Context context) {
        if (gwfUrl == null) {
            String url = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                url = meta == null ? null : meta.getString("gateway_url");
            } catch (Throwable e) {
                LogCatUtil.warn("ReadSettingServerUrl", e);
            }
            gwfUrl = url != null ? url : DEFAULT_GW_URL;
        }
        return gwfUrl;
    }

    /**
     * Whether the app is a debuggable build.
     */
    public static boolean isDebug(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            return false;
        }
    }
}

package com.alipay.android.app.sys;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Device and package information of the cashier: the IMEI, and whether a package is this program's
 * own (primary) or its "RC" twin (secondary).
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public String getImei() {
        return context == null ? null : com.alipay.mobile.common.info.DeviceInfo.createInstance(context).getImei();
    }

    private static String primaryPackage() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        Context context = agent == null ? null : agent.getApplicationContext();
        return context == null ? null : context.getPackageName();
    }

    public static boolean isPrimaryPackage(String packageName) {
        String primary = primaryPackage();
        return primary != null && TextUtils.equals(primary, packageName);
    }

    public static boolean isSecondaryPackage(String packageName) {
        String primary = primaryPackage();
        return primary != null && TextUtils.equals(primary + "RC", packageName);
    }
}

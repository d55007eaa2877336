package com.alipay.mobile.nebula.appcenter.util;

import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.appcenter.model.AppReq;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobileappconfig.core.model.hybirdPB.PackInfoReq;

/**
 * Helpers of the H5 app center: version order, kinds of app id, and its log records.
 */
public class H5AppUtil {
    /** App id of the H5 container app that opens urls. */
    public static final String H5_CONTAINER_APP_ID = "20000067";

    /**
     * Compares dotted versions part by part as numbers: -1, 0 or 1. An empty version is the lowest.
     */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.equals(version1, version2)) {
            return 0;
        }
        if (TextUtils.isEmpty(version1)) {
            return -1;
        }
        if (TextUtils.isEmpty(version2)) {
            return 1;
        }
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int n = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < n; i++) {
            long a = i < parts1.length ? parseLong(parts1[i]) : 0;
            long b = i < parts2.length ? parseLong(parts2[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseLong(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isH5ContainerAppId(String appId) {
        return H5_CONTAINER_APP_ID.equals(appId);
    }

    /**
     * Whether the app is one of the app's own bundles (described to the framework), not an H5 app.
     */
    public static boolean isNativeApp(String appId) {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        return context != null && context.findDescriptionByAppId(appId) != null;
    }

    /**
     * Whether the app's package is fetched ahead of use: only an app the app center marks for
     * auto install (auto_install 1).
     */
    public static boolean downloadH5App(AppInfo appInfo) {
        return appInfo != null && appInfo.auto_install == 1;
    }

    /**
     * The package part of an app-center request, taken from the container's request (the
     * platform is always "ANDROID"). Null gives null.
     */
    public static PackInfoReq getPkgReqFromAppReq(AppReq appReq) {
        if (appReq == null) {
            return null;
        }
        PackInfoReq packInfoReq = new PackInfoReq();
        packInfoReq.query = appReq.query;
        packInfoReq.env = appReq.env;
        packInfoReq.channel = appReq.channel;
        packInfoReq.bundleid = appReq.bundleid;
        packInfoReq.stableRpc = appReq.stableRpc;
        packInfoReq.platform = "ANDROID";
        return packInfoReq;
    }

    /**
     * Writes an app-center record for the app.
     */
    public static void appCenterLog(String seedId, AppInfo appInfo, String msg) {
        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (logProvider == null) {
            return;
        }
        String appId = appInfo != null ? appInfo.app_id : null;
        String version = appInfo != null ? appInfo.version : null;
        logProvider.log(seedId, appId, version, null, msg);
    }
}

// Stand-in for the wlc security client's device utilities (outside SDK, not served here). Holds only
// the members the project calls: the client info of this device and host app (package, version,
// app name, system, brand, model, user id), read from the system.
package com.alibaba.wlc.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.wlc.common.config.WlcConfig;
import com.alibaba.wlc.service.bean.ClientInfo;

import mtopsdk.mtop.domain.EnvModeEnum;

public class DeviceUtils {

    public static ClientInfo getClientInfo(Context context, String appName, String userId, String sessionId, EnvModeEnum envMode)
            throws PackageManager.NameNotFoundException {
        ClientInfo info = new ClientInfo();
        info.hostAppName = appName;
        info.userId = userId;
        info.os = "android";
        info.osVersion = Build.VERSION.RELEASE;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        if (context != null) {
            info.hostPackage = context.getPackageName();
            info.hostVersion = context.getPackageManager().getPackageInfo(info.hostPackage, 0).versionName;
        }
        return info;
    }

    /** The same client info for a client made from a config, with the host app's label as app name. */
    public static ClientInfo getClientInfo(Context context, WlcConfig config) {
        String appName = context == null ? null
                : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        try {
            return getClientInfo(context, appName, null, null, null);
        } catch (PackageManager.NameNotFoundException e) {
            ClientInfo info = new ClientInfo();
            info.hostAppName = appName;
            info.hostPackage = context.getPackageName();
            info.os = "android";
            return info;
        }
    }
}

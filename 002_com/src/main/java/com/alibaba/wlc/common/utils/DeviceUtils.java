package com.alibaba.wlc.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alibaba.wlc.common.config.WlcConfig;
import com.alibaba.wlc.service.bean.ClientInfo;

import mtopsdk.mtop.domain.EnvModeEnum;

/**
 * Builds the ClientInfo that every wlc request carries: the host app, the device and its network,
 * the user and the device token. A value that cannot be read stays null.
 */
public class DeviceUtils {

    public static ClientInfo getClientInfo(Context context, WlcConfig config) {
        if (config == null) {
            return getClientInfo(context, null, null, null, EnvModeEnum.ONLINE);
        }
        return getClientInfo(context, config.appName, config.userId, config.sessionId, config.envMode);
    }

    public static ClientInfo getClientInfo(Context context, String appName, String userId, String sessionId,
                                           EnvModeEnum envMode) {
        ClientInfo info = new ClientInfo();
        info.os = "android";
        info.osVersion = Build.VERSION.RELEASE;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.userId = userId;
        info.hostAppName = appName;
        if (context == null) {
            return info;
        }
        info.hostPackage = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.hostVersion = packageInfo.versionName;
        } catch (Throwable ignored) {
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            if (network != null) {
                info.network = network.getTypeName();
            }
        } catch (Throwable ignored) {
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                info.carrier = tm.getNetworkOperatorName();
            }
        } catch (Throwable ignored) {
        }
        info.umid = DeviceSecurityUtils.getSecureToken(context, envMode);
        return info;
    }
}

package com.alibaba.wlc.common.utils;

import android.content.Context;

import com.taobao.dp.DeviceSecuritySDK;

import mtopsdk.mtop.domain.EnvModeEnum;

/**
 * The device token (umid) of the device security SDK for the given gateway environment; null when
 * the SDK has none.
 */
public class DeviceSecurityUtils {

    public static String getSecureToken(Context context, EnvModeEnum envMode) {
        if (context == null) {
            return null;
        }
        try {
            return DeviceSecuritySDK.getInstance(context).getSecurityToken();
        } catch (Throwable t) {
            return null;
        }
    }
}

// Stand-in for the wlc security client's device-security utilities (outside SDK, not served here).
// Holds only the member the project calls: the device's security token (umid), read from the
// device-fingerprint SDK; it issues none here, so the token is null.
package com.alibaba.wlc.common.utils;

import android.content.Context;

import com.taobao.dp.DeviceSecuritySDK;

import mtopsdk.mtop.domain.EnvModeEnum;

public class DeviceSecurityUtils {

    public static String getSecureToken(Context context, EnvModeEnum envMode) {
        return DeviceSecuritySDK.getInstance(context).getSecurityToken();
    }
}

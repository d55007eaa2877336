/*
 * Relays the result of device-token initialisation to the page as one JSON reply.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient.InitResultListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class DeviceTokenInitListener implements InitResultListener {
    final H5BridgeContext bridgeContext;
    final H5DeviceTokenPlugin plugin;

    DeviceTokenInitListener(H5DeviceTokenPlugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    public final void onResult(String token, int errorCode) {
        H5Log.d("H5DeviceTokenPlugin", "token is " + token + ", errorCode is " + errorCode);
        JSONObject object = new JSONObject();
        // Code 0 with a non-empty token sends appToken, 4 sends error 11 and 1 sends error 12; any
        // other case, including 0 with an empty token, sends an empty object.
        if (errorCode == 0 && !TextUtils.isEmpty(token)) {
            object.put("appToken", token);
        } else if (errorCode == 4) {
            object.put("error", Integer.valueOf(11));
        } else if (errorCode == 1) {
            object.put("error", Integer.valueOf(12));
        }
        this.bridgeContext.sendBridgeResult(object);
    }
}

/*
 * Turns the security SDK's device-token result into a bridge reply. A token is returned as
 * appToken, two error codes are mapped to bridge error numbers, and a reply is sent in every case,
 * even when it is empty.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient.InitResultListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class DeviceTokenResultListener implements InitResultListener {
    final H5BridgeContext bridgeContext;
    final H5DeviceTokenPlugin plugin;

    DeviceTokenResultListener(H5DeviceTokenPlugin plugin2, H5BridgeContext bridgeContext2) {
        this.plugin = plugin2;
        this.bridgeContext = bridgeContext2;
    }

    public final void onResult(String token, int errorCode) {
        H5Log.d("H5DeviceTokenPlugin", "token is " + token + ", errorCode is " + errorCode);
        JSONObject tempResult = new JSONObject();
        if (errorCode == 0 && !TextUtils.isEmpty(token)) {
            tempResult.put("appToken", token);
        } else if (errorCode == 4) {
            tempResult.put("error", (Object) 11);
        } else if (errorCode == 1) {
            tempResult.put("error", (Object) 12);
        }
        this.bridgeContext.sendBridgeResult(tempResult);
    }
}

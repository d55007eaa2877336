/*
 * Stand-in for the device-fingerprint (UMID) part of the security SDK (outside SDK, native, with
 * its own server; not served here). No token is issued: init reports failure and the token stays
 * null. Only the members the project calls.
 */
package com.taobao.dp;

import android.content.Context;

import com.taobao.dp.client.IInitResultListener;
import com.taobao.dp.http.DefaultUrlRequestService;

public class DeviceSecuritySDK {
    private static DeviceSecuritySDK instance;

    public static synchronized DeviceSecuritySDK getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSecuritySDK();
        }
        return instance;
    }

    public void initSync(String appkey, int env, DefaultUrlRequestService service) {
    }

    public void initAsync(String appkey, int env, DefaultUrlRequestService service, IInitResultListener listener) {
        if (listener != null) {
            listener.onInitFinished(null, -1);
        }
    }

    public String getSecurityToken() {
        return null;
    }
}

/*
 * Runnable that initializes the device token from the given params and the service's secret index,
 * then reports the outcome to an optional listener. On result 0 it reads the stored token under
 * tokenKey and passes it with the code; any other code is passed with an empty string. Start time
 * is always logged, end time only when a listener exists.
 */
package com.alipay.apmobilesecuritysdk;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.apdidgen.ApdidManager;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.apmobilesecuritysdk.storage.TokenStorage;

import java.util.Map;

final class TokenInitTask implements Runnable {
    final Map params;
    final DeviceTokenClient.InitResultListener resultListener;
    final DeviceFingerprintServiceImpl service;
    final String tokenKey;

    TokenInitTask(DeviceFingerprintServiceImpl deviceFingerprintServiceImpl, Map map, 
            DeviceTokenClient.InitResultListener deviceTokenClient$InitResultListener, String str) {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
        service = deviceFingerprintServiceImpl;
        params = map;
        resultListener = deviceTokenClient$InitResultListener;
        tokenKey = str;
    }

    @Override
    public final void run() {
        int result;
        service.logger.info("APSecuritySdk", "initToken(), 开始时间: "
                + System.currentTimeMillis());
        // The same context is used for the secret index lookup and for the token read below.
        result = ApdidManager.initToken(service.mContext, params,
                service.getVKeySecretIndex(service.mContext));
        if (resultListener != null) {
            if (result == 0) {
                String tmpToken = TokenStorage.readToken(service.mContext, tokenKey);
                resultListener.onResult(tmpToken, result);
            } else {
                resultListener.onResult("", result);
            }
            
            service.logger.info("APSecuritySdk", "initToken(), 结束时间: "
                    + System.currentTimeMillis());
        }
    }
}

/*
 * Runnable that initializes the device identifier through ApdidManager and reports a token to an
 * optional listener. The service supplies the context and a secret index. A result of 0 from
 * initApdid leads to a token lookup keyed by tokenKey. Any other code goes to the listener
 * together with an empty token.
 */
package com.alipay.apmobilesecuritysdk;

import com.alipay.apmobilesecuritysdk.apdidgen.ApdidManager;
import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.apmobilesecuritysdk.storage.DeviceIDSafeStoreCache;
import com.alipay.apmobilesecuritysdk.storage.TokenStorage;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.Map;

final class TokenInitTask implements Runnable {
    final DeviceFingerprintServiceImpl service;
    final Map params;
    final DeviceTokenClient.InitResultListener listener;
    final String tokenKey;

    TokenInitTask(DeviceFingerprintServiceImpl deviceFingerprintServiceImpl, Map map, DeviceTokenClient.InitResultListener initResultListener, String str) {
        this.service = deviceFingerprintServiceImpl;
        this.params = map;
        this.listener = initResultListener;
        this.tokenKey = str;
    }

    public final void run() {
        String str;
        this.service.logger.info("APSecuritySdk", new StringBuilder("initToken(), 开始时间: ").append(System.currentTimeMillis()).toString());

        // Initialization runs even when listener is null; only the callback and the end-time log
        // are skipped.
        int initialize = ApdidManager.initApdid(this.service.mContext, this.params, this.service.getVKeySecretIndex(this.service.mContext));
        if (this.listener != null) {
            if (initialize == 0) {
                String str2 = null;
                // Prefer the safe-store cache when local storage is switched on, fall back to token storage
                if (Constants.getDeviceidLocalStoreSwitch() != 0) {
                    str2 = DeviceIDSafeStoreCache.getStoreValue(this.tokenKey, "apdidToken");
                }
                // A non-blank cached value is used as is; otherwise the value read from
                // TokenStorage is passed on, even if it is empty.
                if (CommonUtils.isBlank(str2)) {
                    str = TokenStorage.readToken(this.service.mContext, this.tokenKey);
                } else {
                    str = str2;
                }
                this.listener.onResult(str, 0);
            } else {
                // The failure code from initApdid is passed through unchanged.
                this.listener.onResult("", initialize);
            }

            this.service.logger.info("APSecuritySdk", new StringBuilder("initToken(), 结束时间: ").append(System.currentTimeMillis()).toString());
        }
    }
}

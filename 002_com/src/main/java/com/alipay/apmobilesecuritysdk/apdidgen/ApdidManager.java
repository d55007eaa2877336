package com.alipay.apmobilesecuritysdk.apdidgen;

import android.content.Context;
import android.provider.Settings;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.rpc.util.DeviceDataReponseModel;
import com.alipay.apmobilesecuritysdk.storage.DeviceIDSafeStoreCache;
import com.alipay.apmobilesecuritysdk.storage.TokenStorage;
import com.alipay.apmobilesecuritysdk.util.LocalRandomStr;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.commonutils.crypto.DigestUtil;

import java.util.Map;

/**
 * Makes the device id (apdid) on the device and the apdid token of the app named in the
 * parameters ("appName", "appKeyClient"; a blank name is the wallet itself), and keeps both in
 * TokenStorage, in the cache and, with the local store switch on, in the safe store. The device id
 * is made once (from the device's stored random string and its android id) and kept; the token is
 * bound to the device id, the app, its key and the key index.
 */
public class ApdidManager {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_CONTEXT = 1;
    public static final int ERROR_GENERATE = 2;

    public static int initApdid(Context context, Map params, int vKeySecretIndex) {
        if (context == null) {
            return ERROR_NO_CONTEXT;
        }
        String appName = TokenStorage.normalizeAppName(CommonUtils.getStringFromMap(params, "appName", ""));
        String appKey = CommonUtils.getStringFromMap(params, "appKeyClient", "");
        try {
            synchronized (ApdidManager.class) {
                String apdid = TokenStorage.readApdid(context);
                if (CommonUtils.isBlank(apdid)) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    apdid = DigestUtil.sha1ByString(LocalRandomStr.getRandomStr(context) + "|" + androidId);
                    if (CommonUtils.isBlank(apdid)) {
                        return ERROR_GENERATE;
                    }
                    TokenStorage.saveApdid(context, apdid);
                }
                String apdidToken = DigestUtil.sha1ByString(apdid + "|" + appName + "|" + appKey + "|" + vKeySecretIndex);
                if (CommonUtils.isBlank(apdidToken)) {
                    return ERROR_GENERATE;
                }
                TokenStorage.saveToken(context, appName, apdidToken);
                GlobalCache.setValue(appName, "apdid", apdid);
                GlobalCache.setValue(appName, "apdidToken", apdidToken);
                if (Constants.getDeviceidLocalStoreSwitch() != 0) {
                    DeviceDataReponseModel model = new DeviceDataReponseModel();
                    model.apdid = apdid;
                    model.apdidToken = apdidToken;
                    DeviceIDSafeStoreCache.saveDeviceData(appName, model);
                }
                LoggerFactory.getTraceLogger().info("APSecuritySdk", "initApdid appName " + appName + " apdid " + apdid);
                return SUCCESS;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("APSecuritySdk", "initApdid fail " + t.toString());
            return ERROR_GENERATE;
        }
    }
}

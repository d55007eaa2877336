/*
 * Adapts the framework's ApSecurityService by supplying the device token from the app's
 * DeviceFingerprintService. init only writes a debug trace and keeps no state. Each getApDidToken
 * call looks up the fingerprint service through the launcher's micro application context and
 * returns its token.
 */
package com.alipay.android.phone.mobilecommon.apsecurity;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.DeviceFingerprintService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.bio.service.local.apsecurity.ApSecurityService;

/**
 * ApSecurityService 接口适配器
 */
public class AlipaySecurityService extends ApSecurityService {

    /**
     * 初始化
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        LoggerFactory.getTraceLogger().debug("AlipaySecurityService", "AlipaySecurityService.init().");
    }

    /**
     * 获取ApDidToken
     * @return 返回ApDidToken
     * @see com.alipay.mobile.security.bio.service.local.apsecurity.ApSecurityService#getApDidToken()
     */
    @Override
    public String getApDidToken() {
        // The service is found by its interface class name on every call, not cached in a field.
        DeviceFingerprintService fingerpritService = (DeviceFingerprintService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                DeviceFingerprintService.class.getName());

        String apdidToken = fingerpritService.getApdidToken();
        LoggerFactory.getTraceLogger().debug("AlipaySecurityService", "AlipaySecurityService.getApDidToken(): " + apdidToken);

        // The token is returned exactly as the fingerprint service gave it, after being written to
        // the debug trace.
        return apdidToken;
    }
}

/*
 * Implements the binder that AlipaySsoService.onBind returns. getAlipaySsoInfo passes three gates
 * in order: the version-3 switch, the caller signature check, then a non-empty ssoToken in the
 * Security Guard dynamic data store. It returns null when any gate fails or throws.
 * getAlipaySsoVersion maps the two config switches to a version number.
 */
package com.alipay.mobile.accountauthbiz.sso;

import android.text.TextUtils;

import com.alipay.mobile.accountauthbiz.AlipaySsoInfo;
import com.alipay.mobile.accountauthbiz.IAlipaySsoService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

class AlipaySsoServiceImpl extends IAlipaySsoService.Stub {

    final AlipaySsoService service;

    AlipaySsoServiceImpl(AlipaySsoService service) {
        this.service = service;
    }

    @Override
    public AlipaySsoInfo getAlipaySsoInfo() {
        // Checked first, so a disabled switch logs event "1" without querying the package manager.
        if (!service.config.isSsoVersionEnabled(3)) {
            LoggerFactory.getTraceLogger().debug("AlipaySsoService", String.format("getAlipaySsoInfo, 开关状态关闭"));
            AlipaySsoService.logSsoEvent("1");
            return null;
        }
        if (AlipaySsoService.checkCallerSignature(service)) {
            try {
                LoggerFactory.getTraceLogger().debug("AlipaySsoService", "SHA256校验通过，开始读取ssotoken");
                SecurityGuardManager sgMgr = SecurityGuardManager.getInstance(service.getApplicationContext());
                if (null == sgMgr) {
                    return null;
                }
                IDynamicDataStoreComponent dpc = sgMgr.getDynamicDataStoreComp();
                if (null != dpc) {
                    String ssoToken = dpc.getStringDDp("ssoToken");
                    // A missing or empty token ends in null with no success event. The other three
                    // values are read only after a token is found and are not checked.
                    if (!TextUtils.isEmpty(ssoToken)) {
                        AlipaySsoInfo info = new AlipaySsoInfo();
                        info.d= ssoToken;
                        info.a = dpc.getStringDDp("loginId");
                        info.b = dpc.getStringDDp("userId");
                        info.c = dpc.getStringDDp("headImg");
                        LoggerFactory.getTraceLogger().debug("AlipaySsoService", "alipay sso token fetched:" + info);
                        AlipaySsoService.logSsoEvent("0");
                        return info;
                    }
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn("AlipaySsoService", t);
            }
        }

        return null;

    }

    @Override
    public int getAlipaySsoVersion() {
        // V2 set to YES gives 3 whatever V1 holds. Otherwise V1 set to NO gives 1, and any other
        // value gives 2, including an empty one; for example V2 "no" with V1 "" returns 2.
        if ("YES".equalsIgnoreCase(service.config.getConfig(SsoConfig.REF_CFG_LOGIN_SSO_V2))) {
            return 3;
        } else {
            if ("NO".equalsIgnoreCase(service.config.getConfig(SsoConfig.REF_CFG_LOGIN_SSO_V1))) {
                return 1;
            }
        }
        return 2;
    }
}

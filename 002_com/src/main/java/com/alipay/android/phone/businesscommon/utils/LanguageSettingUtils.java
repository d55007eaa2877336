/*
 * Sends the chosen locale to the server through the RPC service for the logged-in user. It looks
 * up the RPC proxy, reads the user id from the auth service into a static field, and makes one
 * call. It returns false only when there is no user id or the call throws RpcException. A reply
 * with success false still returns true.
 */
package com.alipay.android.phone.businesscommon.utils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobileappcommon.biz.rpc.locale.LocaleSetService;
import com.alipay.mobileappcommon.biz.rpc.locale.model.LocaleSetReq;
import com.alipay.mobileappcommon.biz.rpc.locale.model.LocaleSetResp;

public class LanguageSettingUtils {
    /**
     * Starts true and is set true again after a successful reply.
     */
    public static boolean localeSynced = true;
    /**
     * Overwritten on every call. It is null after a call that found no logged-in user.
     */
    public static String userId;

    // Reports the chosen locale to the server for the logged-in user
    public static boolean syncLocale(String locale) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            LocaleSetService localeSetService = rpcService.getRpcProxy(LocaleSetService.class);
            LocaleSetReq localeSetReq = new LocaleSetReq();
            localeSetReq.locale = locale;
            AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            // The user id is taken only when both the auth service and its user info are present.
            if (authService != null && authService.getUserInfo() != null) {
                userId = authService.getUserInfo().getUserId();
            } else {
                userId = null;
            }
            // Without a user id the request is not sent and localeSynced is left as it was.
            if (userId == null) {
                return false;
            }
            localeSetReq.userId = userId;
            LocaleSetResp localeSet = localeSetService.localeSet(localeSetReq);
            // Only a successful reply touches localeSynced.
            if (localeSet.success) {
                localeSynced = true;
                return true;
            }
            new StringBuilder("\u5ba2\u6237\u7aef\u8bed\u8a00\u4e0a\u62a5RPC\u5931\u8d25").append(localeSet.reason).append(localeSet.locale);
            return true;
        } catch (RpcException e) {
            return false;
        }
    }
}

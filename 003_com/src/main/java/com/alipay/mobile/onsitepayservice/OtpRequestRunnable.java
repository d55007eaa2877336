/*
 * Background step of dynamic-code generation, queued by asyncGenerateOpt when no local code was
 * available. It checks the network, then the login state through the pay-code service's auth
 * helper, and only then calls requestDynamicId on that service. Every outcome except a missing
 * auth helper reports back through the OspOtpCallBack, as a network loss or as a failed or
 * successful code. The background flag holds asyncGenerateOpt's isManual value and is passed
 * through unchanged.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepayservice.util.NetworkChecker;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.OspOtpCallBack;

final class OtpRequestRunnable implements Runnable {
    final OnsitepayPayCodeServiceImpl payCodeService;
    final String bizType;
    final Object payCode;
    final OspOtpCallBack callback;
    final boolean background;

    OtpRequestRunnable(OnsitepayPayCodeServiceImpl payCode,
                       String bizType,Object ochCore,
                       OspOtpCallBack callback,
                       boolean background) {
        this.payCodeService = payCode;
        this.bizType = bizType;
        this.payCode = ochCore;
        this.callback = callback;
        this.background = background;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (NetworkChecker.isNetworkAvailable()) { //检测网络
            LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "网络正常");
            // A missing helper ends the run without calling the callback, so a caller holding
            // PENDDING gets no answer.
            if (payCodeService.authHelper == null) {
                LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG,
                                                     "auth help is not set");
                return;
            }
            LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "检查登陆");

            if (!payCodeService.authHelper.isLogin()) {
                LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "未登录，进行登录");
                // waitingForLogin is set before auth and is not reset here. isLogin is read again
                // right after auth returns, with no wait, so a login that completes later is
                // treated as a failure: the callback gets false with a null code.
                payCodeService.waitingForLogin = true;
                payCodeService.authHelper.auth();
                if (payCodeService.authHelper.isLogin()) {
                    payCodeService.requestDynamicId(bizType, payCode, callback,background);
                } else {
                    callback.onGetDynamicID(false, null, background);
                }
            } else {
                LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "已经登录，获取动态码");
                payCodeService.requestDynamicId(bizType,payCode,callback,background);
            }
        } else {
            LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "网络无法连接");
            callback.onNetWorkDisconnect();
        }
    }
}

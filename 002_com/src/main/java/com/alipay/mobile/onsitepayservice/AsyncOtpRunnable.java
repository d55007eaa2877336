/*
 * Fetches an online dynamic id on a background thread, after asyncGenerateOpt queues it. It checks
 * network connectivity first, then the service's auth helper and login state, and on success hands
 * off to requestDynamicId, which reports the result to the callback. When the user is not logged
 * in, it sets the service's loginRequested flag, calls auth() and checks login again before
 * requesting. Failure paths report to the callback directly.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.OspOtpCallBack;
import com.alipay.mobile.onsitepayservice.util.NetworkChecker;

final class AsyncOtpRunnable implements Runnable {
    final OspOtpCallBack callback;
    final Object channelInfo;
    final String dynamicId;
    final OnsitepayPayCodeServiceImpl service;
    final String type;

    AsyncOtpRunnable(OnsitepayPayCodeServiceImpl onsitepayPayCodeServiceImpl, String str, Object obj, String str2, OspOtpCallBack ospOtpCallBack) {
        this.service = onsitepayPayCodeServiceImpl;
        this.type = str;
        this.channelInfo = obj;
        this.dynamicId = str2;
        this.callback = ospOtpCallBack;
    }

    public final void run() {
        if (NetworkChecker.isConnected()) {
            LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "");
            // asyncGenerateOpt already returns FAILED for a null helper, so this branch is reached
            // only if the helper is reset to null between queuing and running; only a log line
            // results.
            if (this.service.authHelper == null) {
                LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "auth help is not set");
            } else {
                LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "");
                if (this.service.authHelper.isLogin()) {
                    LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "已经登录，获取动态码");
                    this.service.requestDynamicId(this.type, this.channelInfo, this.dynamicId, this.callback);
                    return;
                }
                LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "未登录，进行登录");
                this.service.loginRequested = true;
                // auth() runs on this thread and login is checked again straight after it returns,
                // so the state at that moment decides between requesting an id and reporting
                // failure with a null id.
                this.service.authHelper.auth();
                if (this.service.authHelper.isLogin()) {
                    this.service.requestDynamicId(this.type, this.channelInfo, this.dynamicId, this.callback);
                } else {
                    this.callback.onGetDynamicID(false, null, false);
                }
            }
        } else {
            LoggerFactory.getTraceLogger().debug(OnsitepayPayCodeServiceImpl.TAG, "网络无法连接");
            // With no connection the callback gets onNetWorkDisconnect, the same signal
            // requestDynamicId gives when the RPC throws RpcException.
            this.callback.onNetWorkDisconnect();
        }
    }
}

/*
 * Runnable that reports this device's manufacturer, model and Android release to the server
 * through PayRpcClient.checkPhoneModel, logs the result string that comes back, and hands the
 * response and the caller's callback to PhoneBlackListImpl.checkPhoneBlackUI. The RPC call is made
 * synchronously inside run, so whichever thread runs this task blocks until the server answers,
 * and only then is the impl asked to act on the result.
 */
package com.alipay.mobile.onsitepay.phoneblacklist;

import android.os.Build;
import android.os.Build.VERSION;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelReq;
import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackListCallBack;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

/**
 * 用来检查手机黑名单
 */
final class PhoneBlackListChecker implements Runnable {

    /**
     * Owner that turns the server response into UI; it gets the response together with the
     * callback.
     */
    final PhoneBlackListImpl impl;
    /**
     * Passed on unchanged to impl.checkPhoneBlackUI; this class never calls it.
     */
    final PhoneBlackListCallBack callBack; //回调

    PhoneBlackListChecker(PhoneBlackListImpl impl, PhoneBlackListCallBack callBack) {
        this.impl = impl;
        this.callBack = callBack;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        CheckPhoneModelReq req = new CheckPhoneModelReq();
        req.manufacturer = Build.MANUFACTURER;
        req.phoneModel = Build.MODEL;
        req.osVersion = VERSION.RELEASE;
        CheckPhoneModelRes res = PayRpcClient.getInstance().checkPhoneModel(req);
        LoggerFactory.getTraceLogger().debug("PhoneBlackListImpl",
                "\u4ece\u670d\u52a1\u5668\u83b7\u53d6\u9ed1\u540d\u53552 =" + res.resultStr);
        impl.checkPhoneBlackUI(res, callBack);
    }

}

package com.alipay.mobile.onsitepay.phoneblacklist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackList;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackListCallBack;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Asks the server whether this phone model is on the black list of sound-wave pay. The request
 * runs in the background (PhoneBlackListChecker); the answer reaches the callback on the main
 * thread: the server's list text, or null when the request failed.
 */
public class PhoneBlackListImpl extends PhoneBlackList {
    static final String TAG = "PhoneBlackListImpl";

    @Override
    public void queryPhoneBlackList(Context context, PhoneBlackListCallBack phoneBlackListCallBack) {
        BackgroundExecutor.execute(new PhoneBlackListChecker(this, phoneBlackListCallBack));
    }

    final void checkPhoneBlackUI(CheckPhoneModelRes res, final PhoneBlackListCallBack callBack) {
        final String blackList = (res != null && res.success) ? res.resultStr : null;
        LoggerFactory.getTraceLogger().debug(TAG, "black list result: " + blackList);
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callBack(blackList);
            }
        });
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
    }

    @Override
    protected void onDestroy(android.os.Bundle bundle) {
    }
}

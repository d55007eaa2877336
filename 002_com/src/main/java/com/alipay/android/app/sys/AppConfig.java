package com.alipay.android.app.sys;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.mobile.common.info.DeviceInfo;

/**
 * The pay engine's app settings: the user agent its requests carry, debug mode, and the mspParam
 * and public key the server last gave.
 */
public class AppConfig {
    private String mspParam;
    private String publicKey;

    public String getUserAgent(boolean full, int variant) {
        Context context = MspContextUtil.getContext();
        return context == null ? null : DeviceInfo.createInstance(context).getUserAgent();
    }

    public boolean isDebug() {
        return GlobalConstant.DEBUG;
    }

    public synchronized String getMspParam() {
        return mspParam;
    }

    public synchronized void setMspParam(String mspParam) {
        this.mspParam = mspParam;
    }

    public synchronized void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}

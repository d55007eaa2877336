/*
 * Stand-in for the pay engine's app settings (the engine is not rebuilt): the user agent its
 * requests carry is the device's, whatever format the engine would have picked.
 */
package com.alipay.android.app.sys;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.mobile.common.info.DeviceInfo;

public class AppConfig {
    public String getUserAgent(boolean full, int variant) {
        Context context = MspContextUtil.getContext();
        return context == null ? null : DeviceInfo.createInstance(context).getUserAgent();
    }
}

/*
 * Receives a payment result and posts a PayRedirectRunnable to the main thread with the result's
 * callbackUrl and resultCode, so page closing and opening happen there.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Utils;

final class PayResultCallback implements PayResultListener {
    final H5Event event;
    final H5PayPlugin plugin;

    PayResultCallback(H5PayPlugin h5PayPlugin, H5Event h5Event) {
        this.plugin = h5PayPlugin;
        this.event = h5Event;
    }

    @Override
    public final void onResult(JSONObject payResult) {
        H5Utils.runOnMain(new PayRedirectRunnable(this, H5Utils.getString(payResult, "callbackUrl"), H5Utils.getString(payResult, "resultCode")));
    }
}

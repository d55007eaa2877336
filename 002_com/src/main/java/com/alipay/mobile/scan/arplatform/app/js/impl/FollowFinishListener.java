/*
 * Reports the end of an add-follow flow to the JavaScript side through the stored callback and
 * context.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;

final class FollowFinishListener implements JSBridgeSupportImpl.AddFollowCallback {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    FollowFinishListener(final JSBridgeSupportImpl bridge, final ICallBackToJS callback, final JsContext jsContext) {
        this.bridge = bridge;
        this.callback = callback;
        this.jsContext = jsContext;
    }

    public final void onFinish(boolean success, String message) {
        ICallBackToJS callback = this.callback;
        // The outcome comes from the bridge's lifeFollowSuccess flag, not from the success or
        // message arguments, which are ignored; the data string is always empty.
        String resultCode = this.bridge.lifeFollowSuccess ? "OK" : "CANCEL";
        callback.onResult(resultCode, "", this.jsContext);
    }
}

/*
 * Identity-verification listener that sends one event, carrying the stored tag, to the Flybird
 * listener whenever a result arrives.
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

final class VerifyIdentityListener implements VIListenerByVerifyId {
    final FlybirdEventListener listener;

    final String tag;

    final MspUtilInterfaceImpl impl;

    VerifyIdentityListener(MspUtilInterfaceImpl mspuiimpl, FlybirdEventListener fbeventlistener, String s) {
        impl = mspuiimpl;
        listener = fbeventlistener;
        tag = s;
    }

    public final void onVerifyResult(String action, String type, String resultJsonStr, VerifyIdentityResult verifyidentityresult) {
        // action, type, resultJsonStr and the result object are ignored, so success and failure
        // both produce the same event.
        listener.sendEvent(0, tag, "", "", false);
    }
}

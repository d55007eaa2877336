/*
 * Runnable that prepares the HTTP transport by getting the CoreHttpManager instance for the given
 * context, then logs that it is done.
 */
package com.alipay.android.app.assist;

import android.content.Context;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.common.transport.http.inner.CoreHttpManager;

final class NetworkInitTask implements Runnable {
    final Context context;
    final MspUtilInterfaceImpl impl;

    NetworkInitTask(MspUtilInterfaceImpl mspuiimpl, Context cxt) {
        impl = mspuiimpl;
        context = cxt;
    }

    public final void run() {
        // The returned instance is discarded. The call is made only for the setup it performs.
        CoreHttpManager.getInstance(context);
        LogUtils.record(1, "initNetwork", "done!");
    }
}

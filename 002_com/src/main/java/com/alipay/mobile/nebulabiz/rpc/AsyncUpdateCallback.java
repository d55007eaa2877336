/*
 * Ends an async update started by AsyncUpdateRunnable; onResult clears the shared in-flight flag
 * whatever the outcome, so a later run can start another update.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.nebula.callback.H5UpdateAppCallback;
import com.alipay.mobile.nebula.util.H5Log;

final class AsyncUpdateCallback extends H5UpdateAppCallback {
    final AsyncUpdateRunnable owner;

    AsyncUpdateCallback(AsyncUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean success, boolean isRpc) {
        H5AppWholeNetworkUtil.hasAsyncUpdate = false;
        H5Log.d("H5AppWholeNetworkUtil", "onResult : "+success);
    }
}

/*
 * Reports failure with no response: when run, it calls onFail(null) on the held callback, which
 * must therefore accept a null argument.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.group.util.RpcCallback2;

final class NullCallbackRunnable implements Runnable {
    final RpcCallback2 callback;

    NullCallbackRunnable(RpcCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onFail(null);
    }

}

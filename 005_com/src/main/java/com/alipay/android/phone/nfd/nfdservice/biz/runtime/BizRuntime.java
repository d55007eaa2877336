package com.alipay.android.phone.nfd.nfdservice.biz.runtime;

import com.alipay.android.phone.nfd.nfdservice.util.RpcBackgroundExecutor;

/**
 * The threads that the nfd business work runs on.
 */
public final class BizRuntime {

    private BizRuntime() {
    }

    /**
     * Called when the service goes away: the background executor takes no new work, and the next
     * task builds a new one.
     */
    public static void shutdown() {
        RpcBackgroundExecutor.shutdown();
    }
}

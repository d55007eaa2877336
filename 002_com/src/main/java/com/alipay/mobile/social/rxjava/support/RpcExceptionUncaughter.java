package com.alipay.mobile.social.rxjava.support;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * Error handlers of the social streams catch every throwable. An RpcException among them is handed
 * on to the default uncaught exception handler, where the RPC framework shows its error to the
 * user; any other error is only logged.
 */
public final class RpcExceptionUncaughter {
    private RpcExceptionUncaughter() {
    }

    public static void uncaughtException(Throwable throwable) {
        if (throwable instanceof RpcException) {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
                return;
            }
        }
        SocialLogger.error("SocialSdk", throwable);
    }
}

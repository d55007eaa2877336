package com.alipay.android.phone.wallet.buscode.helper;

/**
 * Simplified rpc request callback.
 *
 */
public interface RpcCallback2 {
    /**
     * Runs on the main thread; msg may be null.
     */
    void onError(int code, String msg);

    /**
     * The result is never null and was parsed into the requested result class.
     */
    void onSuccess(Object result);
}

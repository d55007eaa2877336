package com.alipay.mobile.nebula.callback;

/**
 * Gets the answer of a simple RPC sent for a page: the response text, or an error code and message.
 */
public interface H5SimpleRpcListener {

    void onSuccess(String response);

    void onFailed(int code, String message);
}

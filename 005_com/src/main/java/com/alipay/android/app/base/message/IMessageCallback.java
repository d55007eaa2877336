package com.alipay.android.app.base.message;

/**
 * Callback of a request message: the message carries it from the request to its reply.
 */
public interface IMessageCallback {
}

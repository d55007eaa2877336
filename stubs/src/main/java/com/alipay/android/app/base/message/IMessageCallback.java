/*
 * Stand-in for the pay engine's callback of a request message (the engine and its message
 * handlers are not rebuilt): a message carries it from the request to its reply.
 */
package com.alipay.android.app.base.message;

public interface IMessageCallback {
}

package com.alipay.android.app.base.message;

/**
 * A handler on the message bus: the logic and UI handlers take a message in handleMessage, the
 * source handler in execute.
 */
public interface IMessageHandlerAdapter {
    default void handleMessage(MspMessage msg) {
    }

    default void execute(MspMessage msg) {
    }
}

/*
 * Stand-in for the pay engine's message handler type (the engine and its message bus are not
 * rebuilt): the logic and UI handlers take a message in handleMessage, the source handler in
 * execute; each handler implements the one its version has.
 */
package com.alipay.android.app.base.message;

public interface IMessageHandlerAdapter {
    default void handleMessage(MspMessage msg) {
    }

    default void execute(MspMessage msg) {
    }
}

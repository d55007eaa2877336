package com.alipay.mobile.common.logging.event;

/**
 * A client event that the log context reacts to (such as a bug report or the first frame shown),
 * with the parameter the notifier passed.
 */
public interface ClientEvent {

    void onEvent(Object params);
}

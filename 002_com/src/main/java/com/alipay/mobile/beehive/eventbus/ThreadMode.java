package com.alipay.mobile.beehive.eventbus;

/**
 * The thread an event is delivered on: the posting thread, or the main (UI) thread.
 */
public enum ThreadMode {
    CURRENT,
    UI
}

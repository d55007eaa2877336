package com.alipay.mobile.common.transportext.amnet;

/**
 * Holds the timer handle that was current when the event was created. Handlers compare it with the
 * timer's identification to drop stale firings.
 */
class AmnetObj$Event {
    private long handle;

    public AmnetObj$Event(long handle) {
        this.handle = handle;
    }

    public final long identification() {
        return this.handle;
    }
}

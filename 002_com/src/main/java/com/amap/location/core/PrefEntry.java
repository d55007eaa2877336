package com.amap.location.core;

/**
 * What PrefStore keeps for the collectors: for each kind, whether a collection is still pending.
 * A collector runs when its flag is set and clears it.
 */
public final class PrefEntry {
    private boolean anrPending;
    private boolean plainPending;
    private boolean signedPending;

    public final boolean isAnrPending() {
        return this.anrPending;
    }

    public final void setAnrPending(boolean pending) {
        this.anrPending = pending;
    }

    public final boolean isPlainPending() {
        return this.plainPending;
    }

    public final void setPlainPending(boolean pending) {
        this.plainPending = pending;
    }

    public final boolean isSignedPending() {
        return this.signedPending;
    }

    public final void setSignedPending(boolean pending) {
        this.signedPending = pending;
    }
}

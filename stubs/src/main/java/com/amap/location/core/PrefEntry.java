// Stand-in for the map SDK's stored collector flags (com.amap.location.core, outside SDK, not
// served by any public registry). Only the members the project calls: whether each collector still
// has a run pending.
package com.amap.location.core;

public final class PrefEntry {
    private boolean anrPending;
    private boolean plainPending;
    private boolean signedPending;

    public boolean isAnrPending() {
        return anrPending;
    }

    public void setAnrPending(boolean pending) {
        this.anrPending = pending;
    }

    public boolean isPlainPending() {
        return plainPending;
    }

    public void setPlainPending(boolean pending) {
        this.plainPending = pending;
    }

    public boolean isSignedPending() {
        return signedPending;
    }

    public void setSignedPending(boolean pending) {
        this.signedPending = pending;
    }
}

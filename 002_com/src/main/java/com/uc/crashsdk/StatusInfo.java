/*
 * Holds timing, count and flag values for a status record; every field starts at zero or false,
 * and the byte constructor only exposes the private one.
 */
package com.uc.crashsdk;

final class StatusInfo {
    long startTime;
    long endTime;
    int errorCount;
    int retryCount;
    boolean enabled;
    boolean ready;
    boolean active;

    private StatusInfo() {
        this.startTime = 0;
        this.endTime = 0;
        this.errorCount = 0;
        this.retryCount = 0;
        this.enabled = false;
        this.ready = false;
        this.active = false;
    }

    StatusInfo(byte marker) {
        this();
    }
}

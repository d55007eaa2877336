/*
 * Stand-in for a phone maker's push SDK (outside SDK; its push service is not on this device and
 * its push server is not reached here). Only the members the project calls.
 */
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

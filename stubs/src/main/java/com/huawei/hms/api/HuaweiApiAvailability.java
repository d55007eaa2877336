/*
 * Stand-in for a phone maker's push SDK (outside SDK; its push service is not on this device and
 * its push server is not reached here). Only the members the project calls.
 */
package com.huawei.hms.api;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The missing service can't be installed from here, so no error is one the user can resolve. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }
}

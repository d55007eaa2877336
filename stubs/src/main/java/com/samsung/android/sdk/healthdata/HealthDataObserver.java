/*
 * Stand-in for the change observer of a phone maker's health data SDK (outside SDK, not served here).
 * The maker's health platform is not on this device, so no change is ever reported on its own; a
 * subclass only hears what its handler (HealthDataObserver$a) passes on.
 * Only the members the project calls.
 */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

public abstract class HealthDataObserver {

    /** The handler that changes are posted to; null runs onChange on the reporting thread. */
    Handler a;

    /**
     * Called with the name of the data type whose records changed.
     */
    public abstract void onChange(String dataTypeName);
}

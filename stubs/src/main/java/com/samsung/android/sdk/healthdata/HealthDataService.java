/*
 * Stand-in for the service entry of a phone maker's health data SDK (outside SDK, not served here).
 * Only the members the project calls.
 */
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataService {
    public void initialize(Context context) throws Exception {
    }
}

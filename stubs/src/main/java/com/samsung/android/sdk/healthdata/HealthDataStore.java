/*
 * Stand-in for the data store connection of a phone maker's health data SDK (outside SDK, not served
 * here). The maker's health platform is not on this device, so connecting always fails without a
 * resolution. Only the members the project calls.
 */
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataStore {
    private final ConnectionListener listener;

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.listener = listener;
    }

    public void connectService() {
        if (listener != null) {
            listener.onConnectionFailed(new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, false));
        }
    }

    public void disconnectService() {
    }

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }
}

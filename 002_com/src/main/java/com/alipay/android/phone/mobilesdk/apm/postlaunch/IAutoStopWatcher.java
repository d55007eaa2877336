/*
 * Watcher contract: shouldStop signals completion, and OnStopListener receives the stop callback.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

interface IAutoStopWatcher {

    public interface OnStopListener {
        void onStopped();
    }

    boolean shouldStop();

}

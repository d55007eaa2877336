/*
 * Receives a TimestampedRunnable after its end time has been stamped.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

interface ResultCallback2 {
    void onResult(TimestampedRunnable task);
}

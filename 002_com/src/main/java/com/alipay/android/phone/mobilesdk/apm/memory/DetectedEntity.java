package com.alipay.android.phone.mobilesdk.apm.memory;

import java.util.concurrent.TimeUnit;

/**
 * Instance counts of one activity class for the leak check: creates and destroys seen by the
 * lifecycle callback, the count expected to be alive, and the count actually found.
 */
final class DetectedEntity {
    static final String TAG = "MemoryLeakDetector";
    /**
     * How long the expected count must stay at zero before the class is checked.
     */
    static final long DETECT_DELAY = TimeUnit.SECONDS.toMillis(30);

    final String className;
    int createCount;
    int destroyCount;
    int expectedCount;
    long actualCount;
    /**
     * uptimeMillis since which the expected count has been zero; 0 while instances are alive.
     */
    long zeroSince;

    DetectedEntity(String className) {
        this.className = className;
    }

    @Override
    public final String toString() {
        return "DetectedEntity{className=" + className + ", create=" + createCount + ", destroy=" + destroyCount
                + ", expected=" + expectedCount + ", actual=" + actualCount + "}";
    }
}

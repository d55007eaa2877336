package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.os.SystemClock;

/**
 * The wait the server asked for before the next release request: ready once that many seconds
 * have passed since it was made.
 */
public class RpcLimitDelay {
    private final long waitSeconds;
    private final long startTime;

    public RpcLimitDelay(long waitSeconds) {
        this.waitSeconds = waitSeconds;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public boolean isReady() {
        return SystemClock.elapsedRealtime() - startTime >= waitSeconds * 1000L;
    }

    @Override
    public String toString() {
        return "RpcLimitDelay{waitSeconds=" + waitSeconds + ", ready=" + isReady() + "}";
    }
}

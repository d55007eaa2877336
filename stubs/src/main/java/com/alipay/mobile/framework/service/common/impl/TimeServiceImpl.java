/*
 * Stand-in for the server-time service (TimeService): the time server is not rebuilt, so no offset
 * is ever learned from it, and every answer is the device's clock, System.currentTimeMillis().
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.framework.service.common.TimeService;

public class TimeServiceImpl extends TimeService {

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public long getServerTime() {
        return System.currentTimeMillis();
    }

    /**
     * needRealServerTime asks the time server, which is not rebuilt; the device's clock answers.
     */
    @Override
    public long getServerTime(boolean needRealServerTime) {
        return System.currentTimeMillis();
    }

    @Override
    public long getServerTimeMayOffline() {
        return System.currentTimeMillis();
    }
}

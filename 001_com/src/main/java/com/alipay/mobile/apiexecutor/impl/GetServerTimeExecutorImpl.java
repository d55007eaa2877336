/*
 * Supplies server time, caching the TimeService found through the micro-application context once a
 * lookup succeeds; while the lookup yields null it is retried on every call. get() falls back to
 * the device clock, whereas getServerTime(boolean) reports -1 instead.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.api.GetServerTimeExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

public class GetServerTimeExecutorImpl implements GetServerTimeExecutor {
    private TimeService timeService;

    public GetServerTimeExecutorImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public long get() {
        if (timeService == null) {
            timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        }
        if (timeService != null) {
            long serverTime = timeService.getServerTime();
            // A non-positive value counts as unavailable: with serverTime 0, get() returns
            // System.currentTimeMillis().
            if (serverTime > 0) {
                return serverTime;
            }
        }
        return System.currentTimeMillis();
    }

    public long getServerTime(boolean isRealServer) {
        if (timeService == null) {
            timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        }
        if (timeService != null) {
            // No fallback here; whatever the service returns is passed back, even if non-positive.
            return timeService.getServerTime(isRealServer);
        }
        return -1;
    }
}

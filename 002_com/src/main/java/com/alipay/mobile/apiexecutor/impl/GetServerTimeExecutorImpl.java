/*
 * Supplies a timestamp in milliseconds, preferring the framework TimeService, which is looked up
 * lazily and cached in a field both methods share. get() always falls back to the device clock,
 * while getServerTime passes the real-time flag through and reports -1 when no service is found.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.beehive.api.GetServerTimeExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

public class GetServerTimeExecutorImpl implements GetServerTimeExecutor {

    private TimeService timeService;

    @Override
    public long get() {
        // The lookup is retried on every call until it succeeds, so a service registered later is
        // still picked up.
        if (timeService == null) {
            timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        }
        long serverTime = -1;
        if (timeService != null) {
            serverTime = timeService.getServerTime();
            // A non-positive server time, such as 0, counts as unknown and is replaced by the
            // local clock.
            if (serverTime <= 0) {
                serverTime = System.currentTimeMillis();
            }
        } else {
            serverTime = System.currentTimeMillis();
        }
        return serverTime;

    }

    public long getServerTime(boolean isNeedRealTime) {
        if (timeService == null) {
            timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        }
        long serverTime = -1;
        if (timeService != null) {
            return timeService.getServerTime(isNeedRealTime);
        }
        return serverTime;

    }
}

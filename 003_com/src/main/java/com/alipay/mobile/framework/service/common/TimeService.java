package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

/**
 * The server's time, as milliseconds since the epoch.
 */
public abstract class TimeService extends CommonService {

    /**
     * The server's time, from the last offset learned from the server.
     */
    public abstract long getServerTime();

    /**
     * The server's time; with needRealServerTime, asked from the server now.
     */
    public abstract long getServerTime(boolean needRealServerTime);

    /**
     * The server's time when it is known, else the device's time.
     */
    public abstract long getServerTimeMayOffline();
}

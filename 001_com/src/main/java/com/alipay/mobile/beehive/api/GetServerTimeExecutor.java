package com.alipay.mobile.beehive.api;

/**
 * Gives the server's current time in milliseconds.
 */
public interface GetServerTimeExecutor {

    long get();

    /** With isRealServer the time is asked of the server; otherwise the local estimate may do. */
    long getServerTime(boolean isRealServer);
}

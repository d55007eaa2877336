package com.alipay.mobile.rome.syncsdk.health;

/**
 * Switch of the app-health watch over the sync thread pools (see SyncExecutors): while it is off,
 * the pools are not registered with it.
 */
public final class AppHealthForegroundJob {
    public static boolean enabled = false;
}

package com.alipay.android.app.base.util;

/**
 * The pay engine's sync switch: whether the cashier app may restart for an order that the sync
 * channel brings. Nothing in the program turns it on.
 */
public class MspSyncSwitchUtil {

    public static boolean isSyncSwitchOn() {
        return false;
    }
}

/*
 * Stand-in for the pay engine's sync switch (the engine and the sync channel it listens on are not
 * rebuilt): with no sync channel, the switch is off, so the cashier app is not restarted for a
 * synced order.
 */
package com.alipay.android.app.base.util;

public class MspSyncSwitchUtil {

    public static boolean isSyncSwitchOn() {
        return false;
    }
}

/*
 * Stand-in for the device-id SDK of the analytics maker (not served here). Only the members the
 * project calls: it hands out no device id.
 */
package com.ut.device;

import android.content.Context;

public class UTDevice {
    public static String getUtdid(Context context) {
        return null;
    }
}

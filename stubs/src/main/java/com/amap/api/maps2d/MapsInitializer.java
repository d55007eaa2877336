/*
 * Stand-in for the set-up entry point of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d;

import android.content.Context;

public final class MapsInitializer {
    private static Context context;

    public static void initialize(Context context) {
        MapsInitializer.context = context;
    }
}

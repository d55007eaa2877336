// Stand-in for the map SDK's clock helper (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: the wall-clock time in milliseconds.
package com.amap.location.core;

public final class LocationSwitchChangeListener {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}

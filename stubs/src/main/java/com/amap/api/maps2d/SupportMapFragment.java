/*
 * Stand-in for the map fragment of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public AMap getMap() {
        return map;
    }
}

// Stand-in for the map maker's location SDK (not served by any public registry). Only the members
// the project calls: the callback that gets each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

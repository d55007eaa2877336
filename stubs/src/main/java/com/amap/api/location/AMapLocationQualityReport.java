// Stand-in for the map maker's location SDK (not served by any public registry). Only the members
// the project calls: the quality notes of one fix.
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;

    private int gpsStatus = GPS_STATUS_OK;

    public int getGPSStatus() {
        return this.gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }
}

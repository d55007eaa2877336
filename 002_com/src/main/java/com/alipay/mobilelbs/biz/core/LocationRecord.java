package com.alipay.mobilelbs.biz.core;

/**
 * One locate attempt. The gps* fields come from GpsOnceLocator and are compared with latitude and
 * longitude.
 */
public final class LocationRecord {
    public String  bizType;
    public String  scene;
    public long    startTime;
    public long    endTime;
    public long    locateTime;
    public long    costTime;
    public double  longitude;
    public double  latitude;
    public String  locationType;
    public long    gpsTime;
    public long    gpsCostTime;
    public double  gpsLongitude;
    public double  gpsLatitude;
    public String  gpsLocationType;
    public boolean isDifferent;
    /** The request's timeout and cache time, which the follow-up gps locate is run with. */
    public long    cacheTime;
    public long    expireTime;

}

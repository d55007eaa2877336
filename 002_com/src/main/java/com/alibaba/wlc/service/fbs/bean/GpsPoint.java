package com.alibaba.wlc.service.fbs.bean;

/**
 * 地理位置点, as City, FbsInfo and FbsSearchRequest carry it.
 */
public class GpsPoint {

    public GpsPoint() {
    }
}

/*
 * Search request giving a centre GpsPoint and a search distance; the getters and setters read and
 * write the public fields with no checks.
 */
package com.alibaba.wlc.service.fbs.bean;

/**
 * 搜索请求
 */
public class FbsSearchRequest {

    /**
     * 查找中心点
     */
    public GpsPoint point;

    /**
     * 查找距离
     */
    public double distance;

    public double getDistance() {
        return distance;
    }

    public GpsPoint getPoint() {
        return point;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setPoint(GpsPoint point) {
        this.point = point;
    }

}

package com.alipay.mobile.map.model.geocode;

/**
 * A crossing of two roads near a point found by reverse geocoding.
 */
public class Crossroad extends RegeocodeRoad {
    private String firstRoadId;
    private String firstRoadName;
    private String secondRoadId;
    private String secondRoadName;

    public String getFirstRoadId() {
        return firstRoadId;
    }

    public void setFirstRoadId(String firstRoadId) {
        this.firstRoadId = firstRoadId;
    }

    public String getFirstRoadName() {
        return firstRoadName;
    }

    public void setFirstRoadName(String firstRoadName) {
        this.firstRoadName = firstRoadName;
    }

    public String getSecondRoadId() {
        return secondRoadId;
    }

    public void setSecondRoadId(String secondRoadId) {
        this.secondRoadId = secondRoadId;
    }

    public String getSecondRoadName() {
        return secondRoadName;
    }

    public void setSecondRoadName(String secondRoadName) {
        this.secondRoadName = secondRoadName;
    }

    @Override
    public Crossroad clone() {
        return (Crossroad) super.clone();
    }
}

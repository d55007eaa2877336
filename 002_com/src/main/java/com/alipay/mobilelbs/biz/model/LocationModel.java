/*
 * Stores a location fix as plain public primitive fields so it can be serialized and cloned. A fix
 * is read in from an LBSLocation by the second constructor, and the same fields are turned back
 * into a new LBSLocation by initLBSLocationFromLocationModel. Because every field is a primitive,
 * clone() gives an independent copy.
 */
package com.alipay.mobilelbs.biz.model;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.Serializable;

/**
 * 
 * @Title LocationModel.java
 * @Description 定位信息
 * 
 */
public class LocationModel implements Serializable, Cloneable {

    private static final long    serialVersionUID = -7163101445442141936L;
    private static final String  TAG              = "LocationModel";

    /**
     * 纬度
     */
    public double                mLatitude;
    /**
     * 经度
     */
    public double                mLongitude;
    /**
     * 精度
     */
    public float                 mAccuracy;
    /**
     * 海拔
     */
    public double                mAltitude;
    /**
     * 方向
     */
    public float                 mDirection;
    /**
     * 定位功能定位时间
     */
    public long                  mLocationTime;
    /**
     * 本地记录的定位时间
     */
    public long                  mLocalTime;
    /**
     * Wifi补偿
     */
    public boolean               isWifiCompensation;

    public LocationModel() {
        mLatitude = 0d;
        mLongitude = 0d;
        mAccuracy = 0f;
        mAltitude = 0d;
        mDirection = 0f;
        mLocationTime = 0L;
        // Only the no-argument constructor stamps the local time with the current clock, so a
        // fresh empty model counts as recorded now.
        mLocalTime = System.currentTimeMillis();
        isWifiCompensation = false;
    }

    public LocationModel(LBSLocation lbsLocation) {
        // With a null argument nothing is assigned, so every field keeps the Java default of 0 or
        // false, including mLocalTime, unlike the no-argument constructor.
        if (lbsLocation != null) {
            mLatitude = lbsLocation.getLatitude();
            mLongitude = lbsLocation.getLongitude();
            mAccuracy = lbsLocation.getAccuracy();
            mAltitude = lbsLocation.getAltitude();
            mDirection = lbsLocation.getBearing();
            // The location time can be null; in that case mLocationTime stays 0 instead of failing
            // on unboxing.
            if (lbsLocation.getLocationtime() != null) {
                mLocationTime = lbsLocation.getLocationtime();
            }
            mLocalTime = lbsLocation.getLocalTime();
            isWifiCompensation = lbsLocation.isWifiCompensation();
        }
    }

    /**
     * Builds a new LBSLocation on each call from the current field values, mapping mDirection back
     * to bearing, so later changes to this model do not reach an instance already returned.
     */
    public LBSLocation initLBSLocationFromLocationModel() {
        LBSLocation lbsLocation = new LBSLocation();
        lbsLocation.setLatitude(mLatitude);
        lbsLocation.setLongitude(mLongitude);
        lbsLocation.setAccuracy(mAccuracy);
        lbsLocation.setAltitude(mAltitude);
        lbsLocation.setBearing(mDirection);
        lbsLocation.setLocationtime(mLocationTime);
        lbsLocation.setLocalTime(mLocalTime);
        lbsLocation.setWifiCompensation(isWifiCompensation);
        return lbsLocation;
    }

    @Override
    public LocationModel clone() {
        LocationModel result = null;
        try {
            // A field-by-field copy is enough here because all fields are primitives; if cloning
            // throws, the error is logged and null is returned, so callers must handle null.
            result = (LocationModel) super.clone();
        }
        catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "clone exceptin, msg=" + e);
        }
        return result;
    }

}

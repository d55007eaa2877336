/*
 * Holds a location fix together with its reverse-geocoding result in one serializable object, set
 * and read only through plain accessors. Neither part is set at construction, so either can be
 * null until its setter is called.
 */
package com.alipay.mobilelbs.biz.model;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

import java.io.Serializable;

/**
 * @Title LBSModel.java
 * @Description 定位与逆地址结果
 * 
 */
public class LBSModel implements Serializable {

    private LBSLocation       mLBSLocation;
    private ReGeocodeResult   mReGeocodeResult;

    public LBSLocation getmLBSLocation() {
        return mLBSLocation;
    }

    public ReGeocodeResult getmReGeocodeResult() {
        return mReGeocodeResult;
    }

    public void setmLBSLocation(LBSLocation mLBSLocation) {
        this.mLBSLocation = mLBSLocation;
    }

    public void setmReGeocodeResult(ReGeocodeResult mReGeocodeResult) {
        this.mReGeocodeResult = mReGeocodeResult;
    }

}

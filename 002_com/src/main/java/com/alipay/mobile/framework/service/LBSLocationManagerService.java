package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Locates the device: once or continuously by request, optionally with the address, and
 * answers the last known location.
 */
public abstract class LBSLocationManagerService extends ExternalService {
    public abstract void locationWithRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener);

    public abstract void locationWithRequest(LBSLocationRequest request, OnReGeocodeListener onReGeocodeListener);

    public abstract void locationWithRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener, OnReGeocodeListener onReGeocodeListener);

    public abstract void stopLocation(OnLBSLocationListener onLBSLocationListener);

    public abstract LBSLocation getLastKnownLocation();

    public abstract LBSLocation getLastKnownLocation(LBSLocationRequest request);
}

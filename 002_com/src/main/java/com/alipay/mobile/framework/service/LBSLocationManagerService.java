package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.resident.ResidentParam;
import com.alipay.mobile.common.lbs.resident.ResidentResult;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.concurrent.TimeUnit;

/**
 * Locates the device: once or continuously by request, optionally with the address, and
 * answers the last known location.
 */
public abstract class LBSLocationManagerService extends ExternalService {
    /**
     * How old (in milliseconds) a cached fix may be when a caller asks for the last known location:
     * a day.
     */
    public static final long LAST_LOCATION_CACHETIME = TimeUnit.DAYS.toMillis(1);

    public abstract void locationWithRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener);

    public abstract void locationWithRequest(LBSLocationRequest request, OnReGeocodeListener onReGeocodeListener);

    public abstract void locationWithRequest(LBSLocationRequest request, OnLBSLocationListener lbsLocationListener, OnReGeocodeListener onReGeocodeListener);

    public abstract void stopLocation(OnLBSLocationListener onLBSLocationListener);

    public abstract LBSLocation getLastKnownLocation();

    public abstract LBSLocation getLastKnownLocation(LBSLocationRequest request);

    public abstract ResidentResult getResidentLocation(ResidentParam residentParam);
}

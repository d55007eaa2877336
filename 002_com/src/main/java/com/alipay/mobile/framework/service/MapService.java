package com.alipay.mobile.framework.service;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Makes the map views of the location pages.
 */
public abstract class MapService extends ExternalService {
    public abstract View getMapView(Activity activity);

    public abstract View getSendMapView(Activity activity);

    public abstract View getShareMapView(Activity activity);
}

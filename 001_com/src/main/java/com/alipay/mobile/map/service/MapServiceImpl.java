package com.alipay.mobile.map.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.service.MapService;
import com.alipay.mobile.map.widget.APMapViewImpl;
import com.alipay.mobile.map.widget.APSendMapViewImpl;
import com.alipay.mobile.map.widget.APShareMapViewImpl;

/**
 * Makes a new map view for each location page; the page owns it and drives its lifecycle.
 */
public class MapServiceImpl extends MapService {

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public View getMapView(Activity activity) {
        return new APMapViewImpl(activity);
    }

    @Override
    public View getSendMapView(Activity activity) {
        return new APSendMapViewImpl(activity);
    }

    @Override
    public View getShareMapView(Activity activity) {
        return new APShareMapViewImpl(activity);
    }
}

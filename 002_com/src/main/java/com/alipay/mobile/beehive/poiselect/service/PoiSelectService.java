package com.alipay.mobile.beehive.poiselect.service;

import android.os.Bundle;

import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * External service for the place pickers and detail screen. onCreate and onDestroy do nothing
 * here, so subclasses need only implement the five abstract methods.
 */
public abstract class PoiSelectService extends ExternalService {
    public abstract OnPoiSelectedListener getPoiSelectListener();

    /**
     * The listener of the map picker started by startMapPoiSelect. Both pickers share one
     * listener slot here, so this is the listener getPoiSelectListener returns.
     */
    public OnPoiSelectedListener getPoiWithMaoSelectListener() {
        return getPoiSelectListener();
    }

    public abstract void setPoilistener(OnPoiSelectedListener onPoiSelectedListener);

    public abstract void startMapPoiSelect(Bundle bundle, OnPoiSelectedListener onPoiSelectedListener);

    public abstract void startPoiDetail(Bundle bundle, PoiExtExecutor poiExtExecutor);

    public abstract void startPoiSelect(Bundle bundle, OnPoiSelectedListener onPoiSelectedListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy(Bundle savedInstanceState) {
    }
}

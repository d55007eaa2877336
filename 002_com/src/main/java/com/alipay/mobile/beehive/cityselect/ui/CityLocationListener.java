package com.alipay.mobile.beehive.cityselect.ui;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Waits for one location fix for the city picker and hands its city to the fragment.
 */
final class CityLocationListener implements LBSLocationListener {
    final SelectCityFragment fragment;

    CityLocationListener(SelectCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationFailed(int errorCode) {
        LoggerFactory.getTraceLogger().debug(SelectCityFragment.TAG, "onLocationFailed: " + errorCode);
        if (this.fragment.getActivity() != null) {
            LBSLocationManagerProxy.getInstance().removeUpdates(this.fragment.getActivity().getApplicationContext(), this);
        }
    }

    /**
     * The first fix ends the wait; a fix arriving after the page is gone is dropped.
     */
    @Override
    public void onLocationUpdate(LBSLocation location) {
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        LBSLocationManagerProxy.getInstance().removeUpdates(this.fragment.getActivity().getApplicationContext(), this);
        if (location != null) {
            this.fragment.onCityLocated(location);
        }
    }
}

package com.alipay.mobile.framework.service;

import com.alipay.mobile.map.model.LatLonPoint;

/**
 * Receives whether locating succeeded and the located point.
 */
public interface OnLocateListener {
    void onLocateFail();

    void onLocateSuccess(LatLonPoint locatedPt);
}

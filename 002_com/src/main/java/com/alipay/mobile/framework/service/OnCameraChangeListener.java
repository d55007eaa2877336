package com.alipay.mobile.framework.service;

import com.alipay.mobile.map.model.LatLonPoint;

/**
 * Told where the map's center is while the user moves the map and when the move ends.
 */
public interface OnCameraChangeListener {
    void onCameraChange(LatLonPoint point);

    void onCameraChangeFinish(LatLonPoint point);
}

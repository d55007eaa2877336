package com.alipay.mobile.framework.service;

/**
 * Told when the map has loaded.
 */
public interface APOnMapLoadedListener {
    void onMapLoaded();
}

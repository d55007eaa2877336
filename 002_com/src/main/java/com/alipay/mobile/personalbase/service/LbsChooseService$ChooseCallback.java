package com.alipay.mobile.personalbase.service;

import android.graphics.Bitmap;

/**
 * Receives a chosen location (bitmap, address, latitude, longitude) and location-sharing stop
 * notices.
 */
public interface LbsChooseService$ChooseCallback
{
    void chooseResultOk(Bitmap bitmap, String address, double lat, double lon);
    void onLocationSharingStop(boolean stop);
}

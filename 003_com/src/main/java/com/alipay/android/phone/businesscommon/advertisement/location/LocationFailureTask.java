/*
 * Clears the shared area code and overseas flag when a location request fails. isLocationChanged
 * then reports no change, and fillLocationParams sends a null code until a later fix succeeds.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 位置获取失败任务
 */
final class LocationFailureTask implements Runnable{
    final AdLocationListener listener;
    final int errorCode;
    LocationFailureTask(AdLocationListener listener, int errorCode){
        this.listener = listener;
        this.errorCode = errorCode;
    }
    @Override
    public void run() {
        AdCodeManager.currentAdCode = null;
        AdCodeManager.overseasCity = false;
        AdLogger.info("onLocationUpdate: failed,mCurrentAdCode = null " + errorCode);
    }
}

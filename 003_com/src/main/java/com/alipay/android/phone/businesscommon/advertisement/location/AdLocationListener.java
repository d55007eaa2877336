/*
 * Forwards each location callback to AdExecutor's ordered queue as a task, and that task updates
 * AdCodeManager's shared area code and overseas flag.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;

/**
 * LBS监听器
 */
final class AdLocationListener implements LBSLocationListener {
    @Override
    public void onLocationFailed(int failType) {
        AdExecutor.getInstance().submitOrdered(new LocationFailureTask(this,failType));
    }

    @Override
    public void onLocationUpdate(LBSLocation location) {
        AdExecutor.getInstance().submitOrdered(new LocationUpdateTask(this,location));
    }
}

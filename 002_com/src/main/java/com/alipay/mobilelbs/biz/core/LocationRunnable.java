/*
 * Wraps a location and its force-update flag so LocationDispatcher.handleLocation can be run later
 * on whichever thread executes it.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationRunnable implements Runnable {
    final boolean    forceUpdate;

    final LBSLocation lbsLocation;

    LocationRunnable(LBSLocation lbsLocation, boolean forceUpdate) {
        this.lbsLocation = lbsLocation;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        LocationDispatcher.handleLocation(lbsLocation, forceUpdate);
    }
    
}

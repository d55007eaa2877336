/*
 * Reacts to the bottom ad view's show notice by making the bottom ad view and its container
 * visible and logging an exposure. It reaches the activity through the SpaceInfoRunnable that
 * created it and that runnable's AdQueryCallback.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class BottomAdShowNotify implements APAdvertisementView.IonShowNotify {
    final SpaceInfoRunnable parent;
    
    BottomAdShowNotify(SpaceInfoRunnable parent) {
        super();
        this.parent = parent;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onShow(boolean show) {
        // A false notice does nothing, so both views keep the visibility they already had.
        if (show) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set bottom ad container visible");
            this.parent.parent.activity.bottomAdView.setVisibility(View.VISIBLE);
            this.parent.parent.activity.bottomAdContainer.setVisibility(View.VISIBLE);
            BehaviorTracker.logExposure(this.parent.parent.activity, "a19.b66.c538", "UC-KB");
        }
    }
}

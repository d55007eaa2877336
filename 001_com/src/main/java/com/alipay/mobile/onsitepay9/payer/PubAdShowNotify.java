/*
 * Makes the pub ad container visible when the pub ad view reports that it is shown. It reaches the
 * activity through the creating SpaceInfoRunnable and its AdQueryCallback.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PubAdShowNotify implements APAdvertisementView.IonShowNotify {
    final SpaceInfoRunnable parent;
    
    PubAdShowNotify(SpaceInfoRunnable parent) {
        super();
        this.parent = parent;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onShow(boolean show) {
        // A false notice leaves the container as it was; unlike the bottom ad, no exposure is
        // logged here.
        if (show) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set pub ad view visible");
            this.parent.parent.activity.pubAdContainer.setVisibility(View.VISIBLE);
        }
    }
}

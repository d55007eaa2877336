/*
 * Reacts to the bottom advertisement view reporting whether it showed an ad. When the report is
 * positive, it reveals the ad view and its container on the payment success screen and records an
 * exposure event. It reaches those views through the dispatcher's host activity.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class BottomAdShowListener implements IonShowNotify {
    final SpaceInfoDispatcher dispatcher;

    BottomAdShowListener(SpaceInfoDispatcher spaceInfoDispatcher) {
        this.dispatcher = spaceInfoDispatcher;
    }

    /**
     * A false report changes nothing, so both views keep whatever visibility they had.
     */
    public final void onShow(boolean shown) {
        if (shown) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set bottom ad container visible");
            // The view and its container are both set to VISIBLE. Leaving either one hidden
            // keeps the ad off screen.
            this.dispatcher.host.activity.bottomAdView.setVisibility(View.VISIBLE);
            this.dispatcher.host.activity.bottomAdContainer.setVisibility(View.VISIBLE);
            BehaviorLogUtils.logExposure(this.dispatcher.host.activity, "a19.b66.c538", "UC-KB", new String[0]);
        }
    }
}

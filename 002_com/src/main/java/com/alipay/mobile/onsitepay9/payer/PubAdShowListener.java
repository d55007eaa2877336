/*
 * Makes the pub ad container visible when the pub ad view reports that it showed an ad. A false
 * report leaves the container as it was.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PubAdShowListener implements IonShowNotify {
    final SpaceInfoDispatcher dispatcher;

    PubAdShowListener(SpaceInfoDispatcher spaceInfoDispatcher) {
        this.dispatcher = spaceInfoDispatcher;
    }

    public final void onShow(boolean shown) {
        if (shown) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set pub ad view visible");
            this.dispatcher.host.activity.pubAdContainer.setVisibility(View.VISIBLE);
        }
    }
}

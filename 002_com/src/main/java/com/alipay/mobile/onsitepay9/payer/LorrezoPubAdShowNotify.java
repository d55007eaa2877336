/*
 * Reacts to the public ad view's show report. When the ad is shown, it makes the activity's pub ad
 * container visible and logs a LORREZO exposure. When not shown, it leaves the container as it
 * was.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class LorrezoPubAdShowNotify implements IonShowNotify {
    final SpaceInfoDispatcher2 parent;

    LorrezoPubAdShowNotify(SpaceInfoDispatcher2 spaceInfoDispatcher2) {
        this.parent = spaceInfoDispatcher2;
    }

    public final void onShow(boolean isShow) {
        if (isShow) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "set pub ad view visible");
            // Only the container is toggled here; the pub ad view itself is not touched.
            this.parent.callback.activity.pubAdContainer.setVisibility(View.VISIBLE);
            BehaviorLogUtils.logExposureDetailed("LORREZO", this.parent.callback.activity, "a13.b1963.c4104", null, null);
        }
    }
}

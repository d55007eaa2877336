/*
 * H5 plugin that lets a web page show or hide the merchant discount container of the pay-success
 * screen. onPrepare subscribes it to postNotification events. interceptEvent reads the
 * notification's name and, for the close or show names (compared case-insensitively), changes the
 * container's visibility and logs the action with the trade number. It returns false for every
 * event, whichever branch ran.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class DiscountNoticePlugin extends H5SimplePlugin {
    final PaySuccessActivity activity;

    /**
     * The byte argument is ignored; it only selects this package-visible overload.
     */
    DiscountNoticePlugin(PaySuccessActivity paySuccessActivity, byte b) {
        this(paySuccessActivity);
    }

    private DiscountNoticePlugin(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    @Override
    public final boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "get event " + h5Event.getAction() + ", params " + h5Event.getParam());
        if ("postNotification".equals(h5Event.getAction())) {
            // A missing name matches neither branch, because equalsIgnoreCase returns false for a
            // null argument.
            String string = h5Event.getParam().getString("name");
            if ("kb-merchant-discount-close".equalsIgnoreCase(string)) {
                // The hidden container takes no layout space.
                this.activity.merchantDiscountContainer.setVisibility(View.GONE);
                BehaviorLogUtils.logClickWithLevel("UC-DMF-20160612-2", "ospRecommendNoti", this.activity.payInfo.tradeNum, "close", "-", 1);
            } else if ("kb-merchant-discount-show".equalsIgnoreCase(string)) {
                this.activity.merchantDiscountContainer.setVisibility(View.VISIBLE);
                BehaviorLogUtils.logClickWithLevel("UC-DMF-20160612-2", "ospRecommendNoti", this.activity.payInfo.tradeNum, "show", "-", 1);
                // Only the show path also logs an exposure.
                BehaviorLogUtils.logExposure(this.activity, "a19.b66.c539", "UC-KB", new String[0]);
            }
        }
        return false;
    }

    @Override
    public final void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("postNotification");
    }
}

/*
 * Lets an H5 page hide or show the activity's merchant discount container through postNotification
 * events, logging a behaviour event for each change. onPrepare subscribes the plugin to that
 * single action, and interceptEvent checks the action again before it reads the "name" parameter.
 * Names match ignoring case. Any other name, or a missing one, leaves the container untouched.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class MerchantDiscountPlugin extends H5SimplePlugin {
	MerchantDiscountPlugin(PaySuccessActivity paysuccessactivity, byte byte0) {
        this(paysuccessactivity);
    }

    private MerchantDiscountPlugin(PaySuccessActivity paysuccessactivity) {
        activity = paysuccessactivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean interceptEvent(H5Event h5event, H5BridgeContext h5bridgecontext) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("get event ")).append(h5event.getAction()).append(", params ").append(h5event.getParam()).toString());
        // Only postNotification is handled here; any other action goes straight to the return.
        if("postNotification".equals(h5event.getAction())) {
            String name = h5event.getParam().getString("name");
            if("kb-merchant-discount-close".equalsIgnoreCase(name)) {
                activity.merchantDiscountContainer.setVisibility(View.GONE);
                // Closing only changes visibility and keeps the container's children, so a later
                // show notification can reveal the same content again.
                BehaviorTracker.logClickWithLevel("UC-DMF-20160612-2", "ospRecommendNoti", activity.payInfo.tradeNum, "close", "-", 1);
            } else
            if("kb-merchant-discount-show".equalsIgnoreCase(name)) {
                activity.merchantDiscountContainer.setVisibility(View.VISIBLE);
                BehaviorTracker.logClickWithLevel("UC-DMF-20160612-2", "ospRecommendNoti", activity.payInfo.tradeNum, "show", "-", 1);
                BehaviorTracker.logExposure(activity, "a19.b66.c539", "UC-KB");
            }
        }
        // false is returned for every event, the two handled names included, so the plugin never
        // reports an event as intercepted.
        return false;
    }

    public final void onPrepare(H5EventFilter h5eventfilter) {
        h5eventfilter.addAction("postNotification");
    }

    private final PaySuccessActivity activity;
}

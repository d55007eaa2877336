/*
 * Lets an H5 page drive the activity's full-screen ad container through postNotification events.
 * PAYVIP_CLOSE_POP hides the container and removes its children. PAYVIP_SHOW_POP makes it visible
 * and logs an exposure. Each change is logged with the trade number and the activity's payTag.
 * onPrepare subscribes the plugin to that one action. Names match ignoring case, and any other
 * name is ignored.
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

final class PayVipPopPlugin extends H5SimplePlugin {
	PayVipPopPlugin(PaySuccessActivity paysuccessactivity, byte byte0) {
        this(paysuccessactivity);
    }

    private PayVipPopPlugin(PaySuccessActivity paysuccessactivity) {
        activity = paysuccessactivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean interceptEvent(H5Event h5event, H5BridgeContext h5bridgecontext) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("get event ")).append(h5event.getAction()).append(", params ").append(h5event.getParam()).toString());
        if("postNotification".equals(h5event.getAction())) {
            String name = h5event.getParam().getString("name");
            if("PAYVIP_CLOSE_POP".equalsIgnoreCase(name)) {
                BehaviorTracker.logClickWithLevel("UC-DMF-20160517-3", "OSPSuccWebADClose", activity.payInfo.tradeNum, activity.payTag, "-", 1);
                activity.fullScreenAdContainer.setVisibility(View.GONE);
                // Because the children are removed as well, a later PAYVIP_SHOW_POP makes the
                // container visible again but empty unless new views are added first.
                activity.fullScreenAdContainer.removeAllViews();
            } else
            if("PAYVIP_SHOW_POP".equalsIgnoreCase(name)) {
                BehaviorTracker.logClickWithLevel("UC-DMF-20160517-2", "OSPSuccWebADEnd", activity.payInfo.tradeNum, activity.payTag, "-", 1);
                activity.fullScreenAdContainer.setVisibility(View.VISIBLE);
                BehaviorTracker.logExposure(activity, "a19.b66.c589", "UC-KB");
            }
        }
        // Returns false for every event, the handled names included, so the plugin never reports
        // an event as intercepted.
        return false;
    }

    public final void onPrepare(H5EventFilter h5eventfilter) {
        h5eventfilter.addAction("postNotification");
    }

    private final PaySuccessActivity activity;
}

/*
 * H5 bridge plugin for the Lorrezo page that shows or hides the full-screen ad container when the
 * page posts notifications. PAYVIP_SHOW_POP makes the container visible and logs a click and an
 * exposure. PAYVIP_CLOSE_POP logs a close click, hides the container and removes its views. Event
 * names are matched ignoring case, and false is returned on every path, so the event is never
 * consumed here.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class VipPopupPlugin extends H5SimplePlugin {
    final LorrezoPaySuccessActivity activity;

    private VipPopupPlugin(LorrezoPaySuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is unused; this constructor only exposes the private one within the
     * package.
     */
    VipPopupPlugin(LorrezoPaySuccessActivity activity, byte b) {
        this(activity);
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // postNotification is the only action subscribed, and it is the only one interceptEvent
        // acts on.
        h5EventFilter.addAction("postNotification");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "get event " + event.getAction() + ", params " + event.getParam());
        if ("postNotification".equals(event.getAction())) {
            final String name = event.getParam().getString("name");
            if ("PAYVIP_CLOSE_POP".equalsIgnoreCase(name)) {
                BehaviorLogUtils.logClickWithLevel("UC-DMF-20160517-3", "OSPSuccWebADClose",
                        activity.pageInfo.tradeNum, activity.trackingParam, "-", 1);
                activity.fullScreenAdContainer.setVisibility(View.GONE);
                // Removing the views as well as hiding leaves the container empty after a close.
                activity.fullScreenAdContainer.removeAllViews();
            } else if ("PAYVIP_SHOW_POP".equalsIgnoreCase(name)) {
                BehaviorLogUtils.logClickWithLevel("UC-DMF-20160517-2", "OSPSuccWebADEnd",
                        activity.pageInfo.tradeNum, activity.trackingParam, "-", 1);
                // Show only changes visibility; the container keeps whatever content it already
                // has.
                activity.fullScreenAdContainer.setVisibility(View.VISIBLE);
                BehaviorLogUtils.logExposureDetailed("LORREZO", activity, "a13.b1963.c4106", null, null, new String[0]);
            }
        }

        return false;
    }

}

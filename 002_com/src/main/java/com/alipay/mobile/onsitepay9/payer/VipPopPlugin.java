/*
 * H5 plugin given to overlay pages rendered into the full-screen ad container. onPrepare
 * subscribes it to postNotification events. interceptEvent reads the notification name, matching
 * case-insensitively. On close it logs, then hides and empties the container. On show it logs the
 * end event, shows the container and logs an exposure. It returns false for every event, whichever
 * branch ran.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class VipPopPlugin extends H5SimplePlugin {
    final PaySuccessActivity activity;

    /**
     * The byte argument is ignored; it only selects this package-visible overload, which
     * OverlayRenderSubscriber2 calls with 0.
     */
    VipPopPlugin(PaySuccessActivity paySuccessActivity, byte b) {
        this(paySuccessActivity);
    }

    private VipPopPlugin(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    @Override
    public final boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "get event " + h5Event.getAction() + ", params " + h5Event.getParam());
        if ("postNotification".equals(h5Event.getAction())) {
            String string = h5Event.getParam().getString("name");
            if ("PAYVIP_CLOSE_POP".equalsIgnoreCase(string)) {
                BehaviorLogUtils.logClickWithLevel("UC-DMF-20160517-3", "OSPSuccWebADClose", this.activity.payInfo.tradeNum, this.activity.payTag, "-", 1);
                this.activity.fullScreenAdContainer.setVisibility(View.GONE);
                // Removing the child views after hiding drops the hosted page, so a later show
                // event finds the container empty until another page is added.
                this.activity.fullScreenAdContainer.removeAllViews();
            } else if ("PAYVIP_SHOW_POP".equalsIgnoreCase(string)) {
                BehaviorLogUtils.logClickWithLevel("UC-DMF-20160517-2", "OSPSuccWebADEnd", this.activity.payInfo.tradeNum, this.activity.payTag, "-", 1);
                this.activity.fullScreenAdContainer.setVisibility(View.VISIBLE);
                BehaviorLogUtils.logExposure(this.activity, "a19.b66.c589", "UC-KB", new String[0]);
            }
        }
        return false;
    }

    @Override
    public final void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("postNotification");
    }
}

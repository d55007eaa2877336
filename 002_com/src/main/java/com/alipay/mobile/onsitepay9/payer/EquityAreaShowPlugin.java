/*
 * H5 bridge plugin for the Lorrezo pay success page that reveals the rights area when the page
 * posts a CS_EQUITY_AREA_SHOW notification. On that notification it logs one exposure and a stage
 * duration for the trade. It may resize the container to a height the page sends. It then shows
 * the container and its title and keeps horizontal swipes from being taken by the parent.
 * interceptEvent returns false on every path, so the event is never consumed here and other
 * handlers still see it.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepay9.payer.widgets.StopParentScrollLayout;

final class EquityAreaShowPlugin extends H5SimplePlugin {
    final LorrezoPaySuccessActivity activity;

    private EquityAreaShowPlugin(LorrezoPaySuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is unused; this constructor only exposes the private one within the
     * package.
     */
    EquityAreaShowPlugin(LorrezoPaySuccessActivity activity, byte b) {
        this(activity);
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // Subscribes to postNotification, the only action interceptEvent acts on.
        h5EventFilter.addAction("postNotification");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "get event " + event.getAction() + ", params " + event.getParam());
        if ("postNotification".equals(event.getAction())) {
            final String name = event.getParam().getString("name");
            if ("CS_EQUITY_AREA_SHOW".equalsIgnoreCase(name)) {
                // 单次曝光
                BehaviorLogUtils.logExposureDetailed("LORREZO", activity, "a13.b1963.c4098", null, null, new String[0]);
                // 权益页面加载完毕，埋点耗时
                activity.logStageDuration("PayResult_RightsArea", activity.pageInfo.tradeNum, "rights_wait");
                try {
                    JSONObject dataJson = event.getParam().getJSONObject("data");
                    // The height is optional; without it the container keeps its current layout
                    // height.
                    if (dataJson != null && dataJson.containsKey("height")) {
                        // The height is in dp and is converted to pixels before it is applied to
                        // the container's layout params.
                        int customHeight = dataJson.getInteger("height");
                        ViewGroup.LayoutParams lp = activity.consumerEquityContainer.getLayoutParams();
                        lp.height = OspHelpUtils.dpToPx(activity, customHeight);
                        activity.consumerEquityContainer.setLayoutParams(lp);
                    }
                } catch (Exception e) {

                }
                // 展示容器
                activity.consumerEquityContainer.setVisibility(View.VISIBLE);
                activity.consumerEquityTitle.setVisibility(View.VISIBLE);
                ((StopParentScrollLayout) activity.consumerEquityContainer).setDisallowIntercept(true, StopParentScrollLayout.DIRECTION_HORIZONTAL);
                return false;
            }
        }

        return false;
    }
}

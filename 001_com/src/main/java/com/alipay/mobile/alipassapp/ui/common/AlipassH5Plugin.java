/*
 * Handles four actions sent from H5 pages, either by setting static flags that the card detail and
 * card preview pages read, or by starting a location request. onPrepare registers the same four
 * action names that handleEvent compares against, so an action added to one must be added to the
 * other. handleEvent returns true for each registered action and false for any other, and
 * interceptEvent never intercepts.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;

import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardPreviewDetailActivity;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;

public final class AlipassH5Plugin implements H5Plugin {

    public AlipassH5Plugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        LoggerFactory.getTraceLogger().debug("AlipassH5Plugin", "handleEvent called, action: " + action);

        if (StringUtils.equals(action, "refreshMcard")) {
            // Nothing is refreshed here; only the static flag on KbCardDetailActivity changes.
            KbCardDetailActivity.IS_REFRESH = true;
            return true;
        } else if (StringUtils.equals(action, "getGPS")) {
            // The listener is given this plugin and the original event. With a null activity no
            // request is made, yet true is still returned, so the action counts as handled.
            if (null != activity) {
                LBSLocationManagerProxy.getInstance().requestLocationUpdates(activity, new H5LocationListener(this,
                    event));
                return true;
            }
            return true;
        } else if (StringUtils.equals(action, "openMcardSuccess")) {
            KbCardPreviewDetailActivity.IS_SUCCESS_H5_OPEN_CARD = true; // tell card preview
                                                                        // detail page that the
                                                                        // card was successfully
                                                                        // opened
            KbCardPreviewDetailActivity.IS_POLL = true;
            return true;
        } else if (StringUtils.equals(action, "openMcardFail")) {
            // Only the success flag is cleared; IS_POLL keeps whatever value the success branch or
            // other code left in it.
            KbCardPreviewDetailActivity.IS_SUCCESS_H5_OPEN_CARD = false;
            return true;
        }
        return false;
    }

    @Override
    public final boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public final void onInitialize(H5CoreNode arg0) {}

    /**
     * Registers the actions this plugin handles.
     */
    @Override
    public final void onPrepare(H5EventFilter filter) {
        filter.addAction("refreshMcard");
        filter.addAction("getGPS");
        filter.addAction("openMcardSuccess");
        filter.addAction("openMcardFail");
    }

    @Override
    public final void onRelease() {}

    // for callback
    final Activity activity;

}

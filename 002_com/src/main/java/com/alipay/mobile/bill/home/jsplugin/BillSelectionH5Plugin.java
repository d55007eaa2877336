/*
 * H5 plugin that serves the billApp.chooseBill bridge action by opening the bill selection page
 * through BillSelectionService. onPrepare registers the action. handleEvent copies count, scene
 * code, start time, end time and extra params from the page's JSON into a Bundle. It passes a
 * SelectionCompletionHandler that carries the bridge context, so the result can be sent back to
 * the page later.
 */
package com.alipay.mobile.bill.home.jsplugin;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.bill.home.MicroServiceUtil;
import com.alipay.mobile.bill.home.service.BillSelectionService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class BillSelectionH5Plugin extends H5SimplePlugin {

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        String action = event.getAction() ;
        LogCatUtil.info("billApp.chooseBill", "handle event") ;
        // Other actions fall through and still return true, which marks the event as handled.
        if ("billApp.chooseBill".equals(action)) {
            BillSelectionService billService = (BillSelectionService) MicroServiceUtil.getService(BillSelectionService.class);
            LogCatUtil.info("billApp.chooseBill", "start choose bill") ;
            // If the service lookup returns null, only a monitor report is logged, and the page
            // gets neither a result nor an error.
            if (billService != null) {
                LogCatUtil.info("billApp.chooseBill", "call service open select page method") ;

                Bundle bundle = new Bundle() ;
                JSONObject params = event.getParam() ;
                // When params are null, the service is still called with an empty Bundle.
                if (params != null) {
                    // getLongValue yields 0 for an absent key and getString yields null, so
                    // missing fields are stored with those values rather than rejected.
                    try {
                        // A conversion failure aborts the request without calling the service and
                        // sends an invalid-parameter error to the page.
                        bundle.putLong(BillSelectionService.PARAM_COUNT_KEY, params.getLongValue(BillSelectionService.PARAM_COUNT_KEY)) ;
                        bundle.putString(BillSelectionService.PARAM_SCENE_CODE_KEY, params.getString(BillSelectionService.PARAM_SCENE_CODE_KEY));
                        bundle.putLong(BillSelectionService.PARAM_START_TIME_KEY, params.getLongValue(BillSelectionService.PARAM_START_TIME_KEY));
                        bundle.putLong(BillSelectionService.PARAM_END_TIME_KEY, params.getLongValue(BillSelectionService.PARAM_END_TIME_KEY));
                        bundle.putString(BillSelectionService.PARAM_PARAMS_KEY, params.getString(BillSelectionService.PARAM_PARAMS_KEY));
                    } catch (Exception ex) {
                        LogCatUtil.error("BILL_HOME", "json value from js plugin error!");
                        h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                        return true ;
                    }
                }

                // The page receives its answer only when the service calls the handler back.
                billService.openSelectPage(bundle, new SelectionCompletionHandler(this, h5BridgeContext)) ;
            } else {
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_BILL","BILL_HIDE_DATE_FAIL", "", null) ;
            }
        }
        return true ;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // Without this registration, handleEvent is not given billApp.chooseBill events.
        h5EventFilter.addAction("billApp.chooseBill");
    }
}

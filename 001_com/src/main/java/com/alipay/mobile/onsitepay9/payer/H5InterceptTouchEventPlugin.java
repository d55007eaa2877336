/*
 * Handles one page-bridge action, requestDisallowInterceptTouchEvent. onPrepare registers the
 * action, and interceptEvent turns its parameters into a DisallowInterceptEvent posted on the
 * event bus under the name "requestDisallowIntercept", consuming the event.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * H5拦截TouchEvent
 */
public class H5InterceptTouchEventPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("requestDisallowInterceptTouchEvent");
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug("H5InterceptTouchEventPlugin", "get event " + h5Event.getAction() + ", params " + h5Event.getParam());
        if ("requestDisallowInterceptTouchEvent".equals(h5Event.getAction())) {
            JSONObject params = h5Event.getParam();
            // Only the string "true", in any letter case, yields true; a missing or different
            // value gives false. viewTag is passed on as is and may be null.
            boolean disallow = "true".equalsIgnoreCase(params.getString("disallowIntercept"));
            String restrictedTag = params.getString("viewTag");
            EventBusManager.getInstance().post(new DisallowInterceptEvent(disallow,
                restrictedTag), "requestDisallowIntercept");
            return true;
        }
        // Returning false leaves any other action unhandled here.
        return false;
    }
}

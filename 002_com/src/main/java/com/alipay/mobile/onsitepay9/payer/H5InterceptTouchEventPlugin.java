/*
 * H5 container plugin that claims the requestDisallowInterceptTouchEvent action and relays its two
 * parameters over the event bus as a FlaggedText posted under "requestDisallowIntercept".
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5InterceptTouchEventPlugin extends H5SimplePlugin {
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug("H5InterceptTouchEventPlugin", "get event " + h5Event.getAction() + ", params " + h5Event.getParam());
        // Returning false for other actions leaves them to other handlers.
        if (!"requestDisallowInterceptTouchEvent".equals(h5Event.getAction())) {
            return false;
        }
        JSONObject param = h5Event.getParam();
        // Any value other than a case-insensitive "true", a missing one included, yields false.
        boolean equalsIgnoreCase = "true".equalsIgnoreCase(param.getString("disallowIntercept"));
        String string = param.getString("viewTag");
        EventBusManager.getInstance().post(new FlaggedText(equalsIgnoreCase, string), "requestDisallowIntercept");
        // Returning true marks the event as handled.
        return true;
    }

    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("requestDisallowInterceptTouchEvent");
    }
}

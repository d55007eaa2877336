package com.alipay.mobile.h5plugin;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * "getLocation": the page's current location (H5GetLocationAction), once the user allows the
 * page's domain.
 */
public class H5LocationPlugin extends H5SimplePlugin {
    public static final String GET_LOCATION = "getLocation";

    private final H5Location h5Location = new H5Location();

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(GET_LOCATION);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (!GET_LOCATION.equals(event.getAction())) {
            return false;
        }
        new H5GetLocationAction(event, context, h5Location, System.currentTimeMillis()).handleEvent();
        return true;
    }
}

/*
 * Location action that, once a domain is allowed, asks H5Location for the position, passing a null
 * listener and false. User consent also stores "Y" for the domain in shared data.
 */
package com.alipay.mobile.h5plugin;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

public class H5GetLocationAction extends H5BaseLocationAction {
    public H5GetLocationAction(H5Event event, H5BridgeContext h5BridgeContext, H5Location location, long startTime) {
        super(event, h5BridgeContext, location, startTime);
        this.mTag = "H5GetLocationAction";
    }

    /**
     * The consent path restarts timing at the current time instead of mStartTime, so the wait for
     * consent is left out of the reported duration.
     */
    @Override
    protected void doPositiveEvent() {
        super.doPositiveEvent();
        // 设置该site为允许获取location
        if (mH5Service != null) {
            mH5Service.setSharedData(mFinalDomain, "Y");
        }
        if (mH5Location != null) {
            mH5Location.getLocation(mH5Event, mH5BridgeContext, null, false, System.currentTimeMillis());
        }
    }

    /**
     * An already-valid domain reuses mStartTime, so durations count from the time given to the
     * constructor.
     */
    @Override
    protected void handleValidDomainEvent() {
        super.handleValidDomainEvent();
        if (mH5Location != null) {
            mH5Location.getLocation(mH5Event, mH5BridgeContext, null, false, mStartTime);
        }
    }
}

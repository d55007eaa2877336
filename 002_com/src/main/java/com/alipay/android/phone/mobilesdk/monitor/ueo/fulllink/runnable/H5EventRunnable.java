/*
 * Base for H5 event tasks that stores the event and bridge context next to the captured timestamp.
 * Because doRun is final here, subclasses differ only by type and cannot change what a run does.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

public abstract class H5EventRunnable extends TimeStamperRunnable {
    private H5Event event;
    private H5BridgeContext context;

    public H5EventRunnable(long time, H5Event h5Event, H5BridgeContext h5BridgeContext) {
        super(time);
        event = h5Event;
        context = h5BridgeContext;
    }

    @Override
    public final void doRun(long time) {
    }
}

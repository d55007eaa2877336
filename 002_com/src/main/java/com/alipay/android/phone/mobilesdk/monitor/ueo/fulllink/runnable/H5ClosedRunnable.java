/*
 * H5EventRunnable subclass whose constructor forwards time, event and bridge context unchanged and
 * adds no behavior.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

public class H5ClosedRunnable extends H5EventRunnable {
    public H5ClosedRunnable(long time, H5Event h5Event, H5BridgeContext h5BridgeContext) {
        super(time, h5Event, h5BridgeContext);
    }
}

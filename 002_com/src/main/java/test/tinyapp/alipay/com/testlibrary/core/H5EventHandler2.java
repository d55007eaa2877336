/*
 * Declares handlers for H5 container events, with or without a bridge context, plus init and
 * release hooks.
 */
package test.tinyapp.alipay.com.testlibrary.core;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

public interface H5EventHandler2 {

	void init();
	
	boolean handleEvent(H5Event event);

	boolean handleEventWithContext(H5Event event, H5BridgeContext context);

    void release();
}

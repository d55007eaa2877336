/*
 * Runnable that passes one bundled event (name, key and extras) to LogContextImpl.bundledLog. The
 * call is wrapped between start(true) and end() on the ToolThreadUtils instance for the
 * application context.
 */
package com.alipay.mobile.common.logging;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.ToolThreadUtils;

final class BundledLogTask implements Runnable{

	final LogContextImpl context;
	final String eventName;
	final String eventKey;
	final Bundle extras;

	
	BundledLogTask(LogContextImpl context, String eventName, String eventKey, Bundle extras) {
		this.context = context;
		this.eventName = eventName;
		this.eventKey = eventKey;
		this.extras = extras;
	}

	
	@Override
	public final void run() {
        // start(true) runs before the log call and end() after it, so the bundledLog work sits
        // between the two.
        ToolThreadUtils.getInstance(LoggerFactory.getLogContext().getApplicationContext()).start(true);
		this.context.bundledLog(this.eventName, this.eventKey, this.extras);
        ToolThreadUtils.getInstance(LoggerFactory.getLogContext().getApplicationContext()).end();
	}

}

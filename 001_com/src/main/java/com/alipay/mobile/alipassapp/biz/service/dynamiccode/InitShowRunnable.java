/*
 * Shows the code from the thread's preset operation once at startup, with that operation's
 * alternate text. It then clears the operation so later steps do not reuse it.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

final class InitShowRunnable implements Runnable {
	final AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode code;
	final DynamicCodeThread thread;

	InitShowRunnable(DynamicCodeThread thread, AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode code) {
		this.thread = thread;
		this.code = code;
		if (Boolean.FALSE.booleanValue())
			ClassVerifier.class.toString();
	}

	public final void run() {
		this.thread.logger.logDebug("Show code at init time.");
		this.thread.showCode(this.code.getCode(), this.thread.operation.getAltText());
		// Cleared only after the alt text has been read above.
		this.thread.operation = null;
	}
}

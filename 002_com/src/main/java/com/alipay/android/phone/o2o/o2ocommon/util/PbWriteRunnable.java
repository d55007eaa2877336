/*
 * IO-executor task queued by asyncWritePbToDisk that runs writePbToDisk, so the null,
 * empty-identifier and user-id checks happen when the task runs.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.squareup.wire.Message;

final class PbWriteRunnable implements Runnable {
	PbWriteRunnable(Message dataObj, String identifier) {
		this.dataObj = dataObj;
		this.identifier = identifier;
	}
	final Message dataObj;
	final String identifier;

	public final void run() {
		DiskCacheHelper.writePbToDisk(dataObj,identifier);
	}
}

/*
 * IO-executor task queued by asyncWriteToDisk that runs the two-argument writeToDisk, so the last
 * user id is read when the task runs, not when it is queued.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

final class JsonWriteRunnable implements Runnable {
	JsonWriteRunnable(Object dataObj, String identifier) {
		this.dataObj = dataObj;
		this.identifier = identifier;
	}
	final Object dataObj;
	final String identifier;

	public final void run() {
		DiskCacheHelper.writeToDisk(dataObj,identifier);
	}
}

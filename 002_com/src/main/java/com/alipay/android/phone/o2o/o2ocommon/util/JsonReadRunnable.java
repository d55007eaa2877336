/*
 * Worker-thread task scheduled by asyncReadFromDisk. It reads the JSON cache entry for the last
 * logged-in user and posts a JsonResultRunnable to the main looper, so the callback runs on the
 * main thread even when the result is null.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.os.Handler;
import android.os.Looper;

final class JsonReadRunnable implements Runnable {
	JsonReadRunnable(Class cls, String identifier, DiskCacheHelper.ReadJsonNotify ntfCallback) {
		this.dataClass = cls;
		this.identifier = identifier;
		this.ntfCallback = ntfCallback;
	}
	final Class dataClass;
	final String identifier;
	final DiskCacheHelper.ReadJsonNotify ntfCallback;

	public final void run() {
		Object dataObj = DiskCacheHelper.readFromCache(dataClass, identifier);
		JsonResultRunnable pbResultRunnable = new JsonResultRunnable(this, dataObj);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(pbResultRunnable);
	}
}

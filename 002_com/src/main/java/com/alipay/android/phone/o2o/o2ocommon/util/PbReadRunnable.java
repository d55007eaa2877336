/*
 * Worker-thread task scheduled by asyncReadPbFromDisk. It reads the Wire message for the last
 * logged-in user and posts a PbResultRunnable to the main looper, so the callback runs on the main
 * thread even when the result is null.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.wire.Message;

final class PbReadRunnable implements Runnable {
	PbReadRunnable(Class cls, String identifier, DiskCacheHelper.ReadDiskNotify ntfCallback) {
		this.dataClass = cls;
		this.identifier = identifier;
		this.ntfCallback = ntfCallback;
	}
	final Class dataClass;
	final String identifier;
	final DiskCacheHelper.ReadDiskNotify ntfCallback;

	public final void run() {
		Message dataObj = DiskCacheHelper.readPbFromDisk(dataClass, identifier);
		PbResultRunnable pbResultRunnable = new PbResultRunnable(this, dataObj);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(pbResultRunnable);
	}
}

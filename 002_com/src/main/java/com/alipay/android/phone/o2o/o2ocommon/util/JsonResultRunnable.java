/*
 * Main-thread step that hands the read result, possibly null, to the callback held by its
 * JsonReadRunnable.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

class JsonResultRunnable implements Runnable {
	public void run() {
		parent.ntfCallback.readJsonResult(dataObj);
	}

	JsonResultRunnable(JsonReadRunnable p, Object dataObj) {
		this.parent = p;
		this.dataObj = dataObj;
	}

	final JsonReadRunnable parent;
	final Object dataObj;

}

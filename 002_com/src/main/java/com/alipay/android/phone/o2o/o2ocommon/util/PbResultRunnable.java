/*
 * Main-thread step that passes the parent's identifier and the message, possibly null, to the
 * parent's callback, letting one callback serve several keys.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.squareup.wire.Message;

class PbResultRunnable implements Runnable {
	public void run() {
		parent.ntfCallback.readPbResult(parent.identifier,dataObj);
	}

	PbResultRunnable(PbReadRunnable p, Message dataObj) {
		this.parent = p;
		this.dataObj = dataObj;
	}

	final PbReadRunnable parent;
	final Message dataObj;

}

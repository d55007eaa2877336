/*
 * Page handler installed by H5PageReadyHandler; shouldExit answers false every time it is asked.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.h5container.api.H5Page;

final class H5PageExitHandler implements H5Page.H5PageHandler {

	final H5PageReadyHandler parent;

	H5PageExitHandler(H5PageReadyHandler h5pagereadyhandler) {
		super();
		parent = h5pagereadyhandler;
	}

	public final boolean shouldExit() {
		return false;
	}
}

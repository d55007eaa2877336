/*
 * H5 plugin that listens for the page-finished event and then lets the extension container grow to
 * the page's content height.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

final class H5PageFinishedPlugin extends H5SimplePlugin {

	final H5PageReadyHandler parent;

	H5PageFinishedPlugin(H5PageReadyHandler h5pagereadyhandler) {
		super();
		parent = h5pagereadyhandler;
	}

	@Override
	public final boolean interceptEvent(H5Event event, H5BridgeContext h5bridgecontext) {
		if (StringUtils.equals(event.getAction(), "h5PageFinished")) {
			LogCatUtil.debug("PP_LifeHomeActivity", "interceptEvent H5_PAGE_FINISHED");
			// -2 is WRAP_CONTENT. The parent's params object is changed and set again so the
			// container lays out anew, and the event still goes on to the base handler.
			parent.params.height = -2;
			parent.container.setLayoutParams(parent.params);
		}
		return super.interceptEvent(event, h5bridgecontext);
	}

	@Override
	public final void onPrepare(H5EventFilter h5eventfilter) {
		// Registers the one action that interceptEvent checks for.
		h5eventfilter.addAction("h5PageFinished");
	}
}

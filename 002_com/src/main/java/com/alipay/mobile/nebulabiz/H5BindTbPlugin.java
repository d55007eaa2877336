/*
 * Handles bindTB. When the event's target is an H5Page, the page's Android Context is taken and a
 * BindTaobaoTask is run on BackgroundExecutor with that context and the bridge context. The
 * onRelease, interceptEvent and onInitialize overrides only delegate to the superclass.
 */
package com.alipay.mobile.nebulabiz;

import android.content.Context;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class H5BindTbPlugin extends H5SimplePlugin {

	private static final String TAG = "H5BindTbPlugin";
	private static final String BIND_TB = "bindTB";

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		boolean ret = false;
		// Returns true for bindTB even when bindTB does nothing, so the event counts as handled
		// either way.
		if (BIND_TB.equals(event.getAction())) {
			bindTB(event, bridgeContext);
			ret = true;
		}
		return ret;
	}

	/**
	 * If the target is not an H5Page, no task starts and nothing is sent back to the page.
	 */
	private void bindTB(H5Event event, H5BridgeContext bridgeContext) {
		H5CoreNode node = event.getTarget();
		H5Page page = null;
		if (node instanceof H5Page) {
			page = (H5Page) node;
		}
		if (page != null) {
		    // The first getContext returns the page's own context object, and the second yields
		    // the Android Context that the task needs.
		    Context context = page.getContext().getContext();
            BackgroundExecutor.execute(new BindTaobaoTask(this, context, bridgeContext));
        }
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction(BIND_TB);
	}

	@Override
	public void onRelease() {
		super.onRelease();
	}

	@Override
	public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
		return super.interceptEvent(event, bridgeContext);
	}

	@Override
	public void onInitialize(H5CoreNode node) {
		super.onInitialize(node);
	}
}

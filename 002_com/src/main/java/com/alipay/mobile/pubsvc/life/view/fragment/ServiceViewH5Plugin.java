/*
 * Listens on FollowServiceView's H5 page for the hideLoading and h5PageFinished actions. It marks
 * the page to show loading and ends the pull refresh when a page finishes.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

final class ServiceViewH5Plugin extends H5SimplePlugin {
	final FollowServiceView serviceView;
	
	private ServiceViewH5Plugin(FollowServiceView serviceView) {
		this.serviceView = serviceView;
	}

	/**
	 * Delegates to the private constructor.
	 */
	ServiceViewH5Plugin(FollowServiceView serviceView, byte unused) {
		this(serviceView);
	}

	@Override
    public final boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        // Runs for both filtered actions, before the action check.
        this.serviceView.h5Page.getParams().putBoolean("showLoading", true);
        if ("h5PageFinished".equals(action)) {
        	this.serviceView.pullRefreshView.refreshFinished();
        }
        // Returns false, so the event is not claimed here.
        return false;
    }

    @Override
    public final void onPrepare(H5EventFilter filter) {
        filter.addAction("hideLoading");
        filter.addAction("h5PageFinished");
    }
}

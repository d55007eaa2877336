/*
 * Receives the H5 page created asynchronously for FollowServiceView. Unless the activity is
 * finishing, it stores the page on the view, registers a ServiceViewH5Plugin and adds the page's
 * content view to the pull-refresh container.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;

final class H5PageReadyCallback implements H5PageReadyListener {
	final FollowServiceView serviceView;
	final Activity activity;
	
	H5PageReadyCallback(FollowServiceView serviceView, Activity activity) {
		this.serviceView = serviceView;
		this.activity = activity;
	}

	@Override
    public final void getH5Page(H5Page h5Page) {
        LogCatUtil.info("PP_FollowServiceView", "initViews: createPageAsync finish.");
        // A page that arrives after the activity has started finishing is logged and not attached.
        if (this.activity.isFinishing()) {
        	LogCatUtil.warn("PP_FollowServiceView", "initViews: getH5Page() activity is finishing.");
        } else {
        	// Assigned before the plugin is registered, because the plugin and
        	// ServicePullRefreshListener both read serviceView.h5Page.
        	this.serviceView.h5Page = h5Page;
        	this.serviceView.h5Page.getPluginManager().register(new ServiceViewH5Plugin(this.serviceView, (byte) 0));
            View contentView = this.serviceView.h5Page.getContentView();
            // -1 by -1 is MATCH_PARENT in both directions, so the page fills the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            this.serviceView.pullRefreshView.addView(contentView, layoutParams);
        }
    }
}

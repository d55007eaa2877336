/*
 * Drives pull-to-refresh for FollowServiceView's H5 page. Refresh is allowed only when the web
 * view is at its top, and the loading view is inflated once and cached. A refresh sends a reload
 * event, and ServiceViewH5Plugin ends it when the page finishes.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.LayoutInflater;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUPullLoadingView;
import com.alipay.mobile.antui.basic.AUPullRefreshView;

final class ServicePullRefreshListener implements AUPullRefreshView.RefreshListener{
	final FollowServiceView serviceView;
	ServicePullRefreshListener(FollowServiceView serviceView) {
		this.serviceView = serviceView;
	}
	
	@Override
    public final boolean canRefresh() {
        // Stays false until H5PageReadyCallback has stored the page.
        return this.serviceView.h5Page != null && this.serviceView.h5Page.getWebView().getScrollY() == 0;
    }

    @Override
    public final AUPullLoadingView getOverView() {
        if (this.serviceView.loadingView == null) {
        	// Inflated without a parent and cached on serviceView, so later pulls reuse it.
        	this.serviceView.loadingView = (AUPullLoadingView) LayoutInflater.from(this.serviceView.getContext()).inflate(R.layout.au_framework_pullrefresh_overview, null);
        	this.serviceView.loadingView.setBackgroundColor(-657931);
        }
        
        return this.serviceView.loadingView;
    }

    @Override
    public final void onRefresh() {
        if (this.serviceView.h5Page != null) {
        	// Nothing is sent before the page exists.
        	this.serviceView.h5Page.sendEvent("h5PageReload", null);
        }
    }
}

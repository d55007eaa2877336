/*
 * Applies an advertisement show or hide: it toggles the header view, stores the new state in
 * hasPendingRefresh and resizes spacerView to match.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;

final class HeaderHeightRunnable implements Runnable {
	final HeaderFooterShowNotify notify;
	final boolean visible;

	HeaderHeightRunnable(HeaderFooterShowNotify notify, boolean visible) {
		this.notify = notify;
		this.visible = visible;
	}

	@Override
    public final void run() {
        this.notify.headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // RelatedButtonShowRunnable reads this flag to pick the same spacer height.
        this.notify.feedsView.hasPendingRefresh = visible;
        ViewGroup.LayoutParams layoutParams = this.notify.feedsView.spacerView.getLayoutParams();
        int height;
        if (visible) {
            Context context = this.notify.feedsView.getContext();
            // When the header shows, the height is 56 dp converted to pixels for the screen
            // density; otherwise it is the related_button_scroll_height dimension.
            height = DensityUtil.dip2px(context, 56.0f);
        } else {
            height = this.notify.feedsView.getContext().getResources().getDimensionPixelOffset(DimenResources.related_button_scroll_height);
        }
        layoutParams.height = height;
        // The params are set again so the new height triggers a fresh layout.
        this.notify.feedsView.spacerView.setLayoutParams(layoutParams);
    }
}

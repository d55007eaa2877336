/*
 * Places a badge relative to an anchor view once layout has given both their sizes, then stops
 * listening.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

final class BadgePositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final HomeHeadView headView;
	final View anchorView;
	final BadgeView badgeView;
	final View parentView;
	final String widgetId;

	BadgePositionListener(HomeHeadView view, View anchor, BadgeView badge, View parent, String id) {
		this.headView = view;
		this.anchorView = anchor;
		this.badgeView = badge;
		this.parentView = parent;
		this.widgetId = id;
	}

	public final void onGlobalLayout() {
		int margin = headView.getResources().getDimensionPixelOffset(
				R.dimen.home_kong_badge_margin);
		// The anchor's top, minus half the badge height, plus the home_kong_badge_top offset, puts
		// the badge's center near the anchor's top edge.
		int top = anchorView.getTop()
				- (badgeView.getHeight() / 2)
				+ headView.getResources().getDimensionPixelOffset(
						R.dimen.home_kong_badge_top);
		// Measured from the parent's right edge. With parent width 1080, anchor right 1000, margin
		// 10 and badge width 40, this gives (1080 - 1000 + 10) - 20 = 70.
		int right = (parentView.getWidth() - anchorView.getRight() + margin)
				- (badgeView.getWidth() / 2);
		LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG,
				new StringBuilder("右上角位置,right=").append(right).append(",top=")
						.append(top).append(",widgetId=").append(widgetId)
						.toString());
		badgeView.setCenterMargin(top, right);
		// Removing itself from homeHeadView's observer keeps later layout passes of that tree from
		// moving the badge again.
		headView.homeHeadView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
	}
}

/*
 * Forwards every badge change to HomeHeadView.solveBadgeAndAdCorner with the badge's widget id,
 * after logging the id and message count; it uses neither the style nor the state argument.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

final class HeadBadgeChangeListener implements BadgeView.OnBadgeChangeListener {
	final HomeHeadView headView;

	HeadBadgeChangeListener(HomeHeadView view) {
		this.headView = view;
	}

	public final void onBadgeChange(BadgeView view, BadgeStyle style, int state) {
		LogCatUtil.debug(HomeHeadView.TAG, new StringBuilder(
				"onBadgeChange: WidgetId = ").append(view.getWidgetId())
				.append("msg count = ").append(view.getMsgCount()).toString());
		headView.solveBadgeAndAdCorner(view.getWidgetId());
	}
}

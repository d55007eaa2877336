/*
 * Behaves like HeadBadgeChangeListener: it logs the widget id and message count of each changed
 * badge, passes that id to solveBadgeAndAdCorner, and ignores style and state.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

final class HeadBadgeChangeListenerAlt implements BadgeView.OnBadgeChangeListener {
	final HomeHeadView headView;

	HeadBadgeChangeListenerAlt(HomeHeadView view) {
		this.headView = view;
	}

	public final void onBadgeChange(BadgeView view, BadgeStyle style, int state) {
		LogCatUtil.debug(HomeHeadView.TAG, new StringBuilder(
				"onBadgeChange: WidgetId = ").append(view.getWidgetId())
				.append("msg count = ").append(view.getMsgCount()).toString());
		headView.solveBadgeAndAdCorner(view.getWidgetId());
	}
}

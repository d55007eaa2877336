package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

/**
 * Passes any badge change on to solveBadgeAndAdCorner for that badge's widgetId. The old style and
 * count are ignored.
 */
final class CollectBadgeChangeListener implements BadgeView.OnBadgeChangeListener {
    final HomeHeadView headView;

    CollectBadgeChangeListener(HomeHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onBadgeChange(BadgeView badgeView, BadgeStyle oldStyle, int oldCount) {
        LogCatUtil.debug(HomeHeadView.TAG, "onBadgeChange: WidgetId = " + badgeView.getWidgetId() + "msg count = " + badgeView.getMsgCount());
        this.headView.solveBadgeAndAdCorner(badgeView.getWidgetId());
    }
}

package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

/**
 * Passes any badge change on to solveBadgeAndAdCorner for that badge's widgetId. The old style and
 * count are ignored. HomeHeadView's scan, pay code, card and collect badges each take one, by the
 * subclass named for the badge.
 */
abstract class HeadViewBadgeChangeListener implements BadgeView.OnBadgeChangeListener {
    final HomeHeadView headView;

    HeadViewBadgeChangeListener(HomeHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onBadgeChange(BadgeView badgeView, BadgeStyle oldStyle, int oldCount) {
        LogCatUtil.debug(HomeHeadView.TAG, "onBadgeChange: WidgetId = " + badgeView.getWidgetId() + "msg count = " + badgeView.getMsgCount());
        this.headView.solveBadgeAndAdCorner(badgeView.getWidgetId());
    }
}

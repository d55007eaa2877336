/*
 * Forwards badge changes from a BadgeView to its HomeHeadView so the header can re-resolve the
 * badge and ad-corner display for that widget.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

final class HomeHeadBadgeListener implements BadgeView.OnBadgeChangeListener {
    final HomeHeadView homeHeadView;

    HomeHeadBadgeListener(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    @Override
    public final void onBadgeChange(BadgeView badgeView, BadgeStyle badgeStyle, int i) {
        LogCatUtil.debug(HomeHeadView.TAG, "onBadgeChange: WidgetId = " + badgeView.getWidgetId() + "msg count = " + badgeView.getMsgCount());
        // Only the widget id reaches the header, which decides per widget what to show; the
        // message count goes only to the debug log.
        this.homeHeadView.solveBadgeAndAdCorner(badgeView.getWidgetId());
    }
}

/*
 * Listens for badge changes. For the widget whose badge changed, it has the home header reconcile
 * that widget's badge with its ad corner.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

final class BadgeChangeListener implements BadgeView.OnBadgeChangeListener {

    final HomeHeadView homeHeadView;

    BadgeChangeListener(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;

    }

    @Override
    public void onBadgeChange(BadgeView view, BadgeStyle style, int msgguid) {
        LogCatUtil.debug(HomeHeadView.TAG, "onBadgeChange: WidgetId = " + view.getWidgetId() + "msg count = "
                              + view.getMsgCount());
        // This uses the widget-specific overload and limits the work to the changed widget.
        homeHeadView.solveBadgeAndAdCorner(view.getWidgetId());
    }
}

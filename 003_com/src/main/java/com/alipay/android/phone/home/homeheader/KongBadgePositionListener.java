/*
 * After layout, places a badge so its centre sits at an anchor view's top-right corner, measured
 * inside a container. top is the anchor's top minus half the badge height plus a dimension offset.
 * right is the gap from the container's right edge, minus half the badge width, plus a margin.
 * Both go to setCenterMargin, and the listener then unregisters so it runs once.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

final class KongBadgePositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View anchorView;
    final BadgeView badgeView;
    final String widgetId;
    final HomeHeadView view;
    final View containerView;

    KongBadgePositionListener(HomeHeadView view, View anchorView, BadgeView badgeView, View containerView, String widgetId) {
        this.view = view;
        this.anchorView = anchorView;
        this.badgeView = badgeView;
        this.containerView = containerView;
        this.widgetId = widgetId;
    }

    @Override
    public final void onGlobalLayout() {
        int topOffset;
        int margin = this.view.getResources().getDimensionPixelOffset(R.dimen.home_kong_badge_margin);
        topOffset = this.view.getResources().getDimensionPixelOffset(R.dimen.home_kong_badge_top);
        int top = this.anchorView.getTop() - this.badgeView.getHeight() / 2 + topOffset;
        // Example: anchor top 40, badge 30 px wide and 20 px high, offset 4, so top = 40 - 10 + 4
        // = 34. With container width 300, anchor right 260 and margin 6, right = 6 + 300 - 260 -
        // 15 = 31.
        int right = margin + this.containerView.getWidth() - this.anchorView.getRight() - this.badgeView.getWidth() / 2;
        LoggerFactory.getTraceLogger().debug(HomeHeadView.TAG, "右上角位置,right=" + right + ",top=" + top + ",widgetId=" + this.widgetId);
        this.badgeView.setCenterMargin(top, right);
        this.view.homeHeadView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}

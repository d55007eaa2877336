/*
 * Repositions the home tab badge when the card list service reports a new badge style. The XIN,
 * HUI and NUM styles share one pair of left and top margins and POINT gets another. Any other
 * style, null included, leaves the margins as they were.
 */
package com.alipay.android.phone.home.homecontainer;

import android.widget.RelativeLayout.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.homefeeds.service.CardListService.RefreshBadgeListener;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

final class BadgeRefreshListener implements RefreshBadgeListener {
    final AlipayHomeView homeView;

    BadgeRefreshListener(AlipayHomeView homeView) {
        this.homeView = homeView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void refreshBadgeView(BadgeStyle badgeStyle) {
        LoggerFactory.getTraceLogger().debug("AlipayHomeView", "refreshBadgeView badgeStyle=" + badgeStyle);
        // The cast requires the badge to sit inside a RelativeLayout. The parameters object is
        // changed in place, with the right and bottom margins set to 0.
        LayoutParams layoutParams = (LayoutParams) this.homeView.alipayFlagText.getLayoutParams();
        if (badgeStyle == BadgeStyle.XIN || badgeStyle == BadgeStyle.HUI || badgeStyle == BadgeStyle.NUM) {
            layoutParams.setMargins(this.homeView.mContext.getResources().getDimensionPixelSize(R.dimen.home_tab_num_badge_margin_left), this.homeView.mContext.getResources().getDimensionPixelSize(R.dimen.home_tab_num_badge_margin_top), 0, 0);
        } else if (badgeStyle == BadgeStyle.POINT) {
            layoutParams.setMargins(this.homeView.mContext.getResources().getDimensionPixelSize(R.dimen.home_tab_point_badge_margin_left), this.homeView.mContext.getResources().getDimensionPixelSize(R.dimen.home_tab_point_badge_margin_top), 0, 0);
        }
    }
}

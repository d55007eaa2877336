package com.alipay.mobile.socialwidget.util;

import com.alipay.mobile.mpass.badge.ui.BadgeView;

/**
 * The banner header above the recent session list.
 */
public class RecentListViewHeader {

    /**
     * True when a banner has unread messages shown with any red point but "no" (the rule the
     * list rows follow in point mode).
     */
    public static boolean hasUnreadPointBanner() {
        for (RecentHeaderDataLoader.BannerModel model : RecentHeaderDataLoader.banners) {
            if (model.unread > 0 && !"no".equals(model.redPointStyle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a banner not set to do-not-disturb has unread messages shown as a number (neither
     * the point style nor "no").
     */
    public static boolean hasUnreadNumBanner() {
        for (RecentHeaderDataLoader.BannerModel model : RecentHeaderDataLoader.banners) {
            if (!model.notDisturb && model.unread > 0 && !BadgeView.STYLE_POINT.equals(model.redPointStyle)
                    && !"no".equals(model.redPointStyle)) {
                return true;
            }
        }
        return false;
    }
}

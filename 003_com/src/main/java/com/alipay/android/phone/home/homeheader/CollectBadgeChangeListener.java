package com.alipay.android.phone.home.homeheader;

/**
 * The head view's collect badge listener: HeadViewBadgeChangeListener passes its badge changes on.
 */
final class CollectBadgeChangeListener extends HeadViewBadgeChangeListener {
    CollectBadgeChangeListener(HomeHeadView headView) {
        super(headView);
    }
}

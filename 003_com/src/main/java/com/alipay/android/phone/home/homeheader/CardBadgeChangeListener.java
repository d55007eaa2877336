package com.alipay.android.phone.home.homeheader;

/**
 * The head view's card badge listener: HeadViewBadgeChangeListener passes its badge changes on.
 */
final class CardBadgeChangeListener extends HeadViewBadgeChangeListener {
    CardBadgeChangeListener(HomeHeadView headView) {
        super(headView);
    }
}

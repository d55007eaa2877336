package com.alipay.android.phone.home.homeheader;

/**
 * The head view's pay code badge listener: HeadViewBadgeChangeListener passes its badge changes on.
 */
final class PayCodeBadgeChangeListener extends HeadViewBadgeChangeListener {
    PayCodeBadgeChangeListener(HomeHeadView headView) {
        super(headView);
    }
}

package com.alipay.android.phone.home.homeheader;

/**
 * The head view's scan badge listener: HeadViewBadgeChangeListener passes its badge changes on.
 */
final class ScanBadgeChangeListener extends HeadViewBadgeChangeListener {
    ScanBadgeChangeListener(HomeHeadView headView) {
        super(headView);
    }
}

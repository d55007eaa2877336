/*
 * Scroll listener that fades in the pay success title bar as the scroll view moves.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.ViewTreeObserver;

final class PaySuccessScrollAlphaListener implements ViewTreeObserver.OnScrollChangedListener {
    final PaySuccessActivity activity;

    PaySuccessScrollAlphaListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Example: merchant name bottom 300 and text size 40 give 260. A scrollY of 130 yields
        // alpha 0.5, and 260 or more caps it at 1.
        float alpha = Math.min(activity.scrollView.getScrollY() * 1.0f / (activity.merchantNameText.getBottom() - (int) activity.merchantNameText.getTextSize()), 1f);
        activity.payTitleBar.setAlpha(alpha);
    }
}

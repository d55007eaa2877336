/*
 * Scroll listener that fades in the Lorrezo pay success title bar over the first 100 dp of
 * scrolling.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.ViewTreeObserver;

import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class ScrollAlphaListener implements ViewTreeObserver.OnScrollChangedListener {
    final LorrezoPaySuccessActivity activity;

    ScrollAlphaListener(LorrezoPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Example: if 100 dp converts to 300 px, a scrollY of 150 gives alpha 0.5, and anything
        // past 300 stays at 1.
        float alpha = Math.min(activity.shareScrollView.getScrollY() * 1.0f / OspHelper.dpToPx(activity, 100), 1f);
        activity.paySuccTitleBar.setAlpha(alpha);
    }
}

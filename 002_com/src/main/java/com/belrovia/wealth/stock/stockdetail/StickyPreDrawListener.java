/*
 * One-shot pre-draw hook that runs once the ad banner has been measured and pushes the sticky
 * header container down below the title bar and banner.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class StickyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final AdShowListener owner;

    StickyPreDrawListener(AdShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        StockDetailActivity activity = (StockDetailActivity) owner.activityRef.get();
        if (activity != null) {
            // Removed on its first run so the margin is applied only once per registration.
            activity.adBannerView.getViewTreeObserver().removeOnPreDrawListener(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.stickView
                    .getLayoutParams();
            // The top margin is the sum of both measured heights; for example, a 120px title bar
            // and a 200px banner give 320px.
            params.setMargins(0, activity.titleBar.getMeasuredHeight() + activity.adBannerView.getMeasuredHeight(), 0,
                    0);
            activity.stickView.setLayoutParams(params);
        }
        // Returning false skips the current draw pass, so the next pass uses the new margin.
        return false;
    }
}

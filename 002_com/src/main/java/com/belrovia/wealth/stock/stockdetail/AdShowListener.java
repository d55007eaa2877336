/*
 * Reacts to the ad banner being shown by registering a StickyPreDrawListener on the banner's view
 * tree, which then repositions the sticky header using the activity held here.
 */
package com.belrovia.wealth.stock.stockdetail;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

import java.lang.ref.WeakReference;

final class AdShowListener implements APAdvertisementView.IonShowNotify {

    /**
     * Held weakly so this listener does not keep a finished activity reachable;
     * StickyPreDrawListener reads the same reference.
     */
    WeakReference activityRef;

    private AdShowListener(StockDetailActivity activity) {
        activityRef = new WeakReference(activity);
    }

    AdShowListener(StockDetailActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onShow(boolean visiable) {
        StockDetailActivity activity = (StockDetailActivity) activityRef.get();
        if (null != activity) {
            activity.adBannerView.getViewTreeObserver().addOnPreDrawListener(new StickyPreDrawListener(this));
        }
    }
}

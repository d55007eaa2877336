/*
 * Runs once, on the first global layout of the home layout. It adds the refresh tip, hands it to
 * the card list service if there is one, then unregisters itself.
 */
package com.alipay.android.phone.home.homecontainer;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshTipLayoutListener implements OnGlobalLayoutListener {
    final AlipayHomeView homeView;

    RefreshTipLayoutListener(AlipayHomeView homeView) {
        this.homeView = homeView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGlobalLayout() {
        this.homeView.addRefreshTip();
        if (!(this.homeView.refreshTipView == null || this.homeView.mCardListService == null)) {
            this.homeView.mCardListService.setRedPointTipsView(this.homeView.refreshTipView);
        }
        // Removing the listener stops later layout passes from adding another tip view each time.
        this.homeView.alipayHomeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}

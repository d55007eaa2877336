/*
 * Forwards a click to the TopBar's event listener, with the card data and followButton as the
 * event key. With no listener set, the click does nothing. No exception is caught here.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

/**
 *点击事件处理
 */
 final class SubViewClickListener implements View.OnClickListener {
    final TopBar topBar;

    SubViewClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.topBar.mEventListener != null) {
            this.topBar.mEventListener.onSubViewEventTrigger(this.topBar.mCardData, this.topBar.followButton, null);
        }
    }
}

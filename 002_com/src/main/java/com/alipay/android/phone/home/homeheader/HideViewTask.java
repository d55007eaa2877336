/*
 * Runnable that hides the given ad-corner label with GONE, so the label also stops taking layout
 * space.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;
import android.widget.TextView;

final class HideViewTask implements Runnable {

    final TextView adCornerTV;
    final HomeHeadView homeHeadView;

    HideViewTask(HomeHeadView homeHeadView, TextView adCornerTV) {
        this.homeHeadView = homeHeadView;
        this.adCornerTV = adCornerTV;
    }

    @Override
    public void run() {
        adCornerTV.setVisibility(View.GONE);
    }
}

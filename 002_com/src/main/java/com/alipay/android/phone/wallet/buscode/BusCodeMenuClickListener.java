/*
 * Tab click handler for a fixed url that clears the tab's red point, tracks the click, then opens
 * the url with the finish flag false.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;

final class BusCodeMenuClickListener implements View.OnClickListener {

    final String url;
    final BusCodeActivity activity;

    BusCodeMenuClickListener(BusCodeActivity busCodeActivity, String url) {
        this.activity = busCodeActivity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Red point clearing and tracking both receive the clicked view, so they act on the tab
        // that was tapped.
        BusCodeActivity.clearTabRedPoint(this.activity, view);
        BusCodeActivity.trackTabClick(this.activity, view);
        this.activity.presenter.openUrl(this.url, false);
    }
}

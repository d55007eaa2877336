/*
 * Click listener that forwards the clicked view and the LinkInfo bound at creation to the
 * activity's banner click handler.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.LinkInfo;

final class LinkInfoClickListener implements OnClickListener {
    final LinkInfo linkInfo;
    final PassDetailActivity activity;

    LinkInfoClickListener(PassDetailActivity pda, LinkInfo netInfo) {
        this.activity = pda;
        this.linkInfo = netInfo;
    }

    public final void onClick(View view) {
        // The LinkInfo is fixed when the listener is built, so each banner needs its own instance.
        this.activity.onBannerClick(view, this.linkInfo);
    }
}

/*
 * Runnable that, when run, calls refresh on the FundAssetManagerItemView_ given at construction.
 * Posting it to a handler or thread decides when and where that refresh happens.
 */
package com.alipay.mobile.fund.component;

import com.alipay.android.hackbyte.ClassVerifier;

final class AssetItemRefreshRunnable implements Runnable {
    final FundAssetManagerItemView_ view;

    AssetItemRefreshRunnable(FundAssetManagerItemView_ fundAssetManagerItemView_) {
        this.view = fundAssetManagerItemView_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        this.view.refresh();
    }
}

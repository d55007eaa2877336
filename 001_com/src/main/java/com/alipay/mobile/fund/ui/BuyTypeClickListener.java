/*
 * Click listener that opens channel choice on the transfer-in activity and then records the click.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class BuyTypeClickListener implements OnClickListener {
    final FundTransferInActivity activity;

    BuyTypeClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        this.activity.startChannelChoose();
        // Logging runs after startChannelChoose and takes a view key and an action key; logClick
        // is static, so no instance is needed.
        FundTransferInActivity.logClick("selectBuyTypeView", "seeBuyType");
    }
}

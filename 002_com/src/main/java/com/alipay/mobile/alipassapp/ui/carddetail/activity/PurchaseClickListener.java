/*
 * Click handler for the purchase button: unless CommonUtils reports a fast repeat click, it starts
 * card creation with the activity's stored member card request.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

final class PurchaseClickListener implements OnClickListener {
    final PurchaseButtonCallback owner;

    PurchaseClickListener(PurchaseButtonCallback purchaseButtonCallback) {
        this.owner = purchaseButtonCallback;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            this.owner.activity.createCard(this.owner.activity.memberCardRequest);
        }
    }
}

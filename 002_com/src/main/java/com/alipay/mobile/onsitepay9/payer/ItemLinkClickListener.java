/*
 * Opens the ad item's schema through ServiceUtil2.openUrl when its view is clicked. The schema is
 * read at click time from the item given at construction.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class ItemLinkClickListener implements OnClickListener {
    final AdData item;
    final PaySuccessActivity activity;

    ItemLinkClickListener(PaySuccessActivity paySuccessActivity, AdData adData) {
        this.activity = paySuccessActivity;
        this.item = adData;
    }

    public final void onClick(View view) {
        ServiceUtil2.openUrl(this.item.schema);
    }
}

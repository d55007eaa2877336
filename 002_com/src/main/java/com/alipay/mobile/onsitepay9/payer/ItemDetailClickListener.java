/*
 * Shows the share pop-up menu for one ad item when its view is clicked, passing the activity and
 * its scroll view along with the item.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class ItemDetailClickListener implements OnClickListener {
    final AdData item;
    final PaySuccessActivity activity;

    ItemDetailClickListener(PaySuccessActivity paySuccessActivity, AdData adData) {
        this.activity = paySuccessActivity;
        this.item = adData;
    }

    public final void onClick(View view) {
        ShareHelper2.showSharePopMenu(this.activity, this.activity.scrollView, this.item);
    }
}

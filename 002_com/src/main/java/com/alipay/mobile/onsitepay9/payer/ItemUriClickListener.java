/*
 * On click, parses the ad item's schema into a Uri and hands it to the scheme service for
 * processing, instead of opening it as a plain URL.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class ItemUriClickListener implements OnClickListener {
    final AdData item;
    final PaySuccessActivity activity;

    ItemUriClickListener(PaySuccessActivity paySuccessActivity, AdData adData) {
        this.activity = paySuccessActivity;
        this.item = adData;
    }

    public final void onClick(View view) {
        ServiceUtil2.getSchemeService().process(Uri.parse(this.item.schema));
    }
}

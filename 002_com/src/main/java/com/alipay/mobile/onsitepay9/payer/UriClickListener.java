/*
 * Click handler that parses the ad item's schema as a Uri and hands it to the scheme service for
 * processing.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class UriClickListener implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;
    final AdData widget;

    UriClickListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData adData) {
        this.activity = lorrezoPaySuccessActivity;
        this.widget = adData;
    }

    public final void onClick(View v) {
        // Uri.parse does not validate its input, so the schema string is passed on as-is for the
        // scheme service to interpret.
        ServiceUtil2.getSchemeService().process(Uri.parse(this.widget.schema));
    }
}

/*
 * Click handler that opens the ad item's schema through ServiceUtil2.openUrl, with no click
 * logging.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class UrlClickListener implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;
    final AdData widget;

    UrlClickListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData adData) {
        this.activity = lorrezoPaySuccessActivity;
        this.widget = adData;
    }

    public final void onClick(View v) {
        // Unlike UriClickListener, the schema goes to openUrl as a plain string instead of through
        // the scheme service.
        ServiceUtil2.openUrl(this.widget.schema);
    }
}

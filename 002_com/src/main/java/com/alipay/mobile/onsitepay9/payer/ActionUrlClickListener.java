/*
 * Click handler for an ad item. It opens the item's schema through ServiceUtil2.openUrl, then
 * records a detailed LORREZO click event against the owning activity.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class ActionUrlClickListener implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;
    final AdData widget;

    ActionUrlClickListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData adData) {
        this.activity = lorrezoPaySuccessActivity;
        this.widget = adData;
    }

    public final void onClick(View v) {
        // Navigation runs before logging, so the click is recorded only if openUrl returns without
        // throwing.
        ServiceUtil2.openUrl(this.widget.schema);
        BehaviorLogUtils.logClickDetailed("LORREZO", this.activity, "a13.b1963.c4097.d6169", null, null);
    }
}

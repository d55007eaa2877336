/*
 * Click handler for the add-card row of ChannelSelectorActivity. It looks up the express card
 * service through the activity's app context and starts its new-card flow under app id "20000056".
 * It passes an empty Bundle and an ExpressCardCallback bound to the activity.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;

final class AddCardClickListener implements OnClickListener {
    final ChannelSelectorActivity activity;

    AddCardClickListener(ChannelSelectorActivity channelSelectorActivity) {
        this.activity = channelSelectorActivity;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        ((ExpressCardService) this.activity.mApp.getMicroApplicationContext().getExtServiceByInterface(ExpressCardService.class.getName())).newExpressCardV2("20000056", new ExpressCardCallback(this.activity, (byte) 0), bundle);
    }
}

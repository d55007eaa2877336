/*
 * Starts the add-card flow when its view is tapped. It fetches the express card service through
 * the fragment's static application context, then passes in the fragment's top app id, the bundle
 * given at construction and a new AddCardCallback.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;

final class AddCardClickListener implements View.OnClickListener {
    final Bundle bundle;

    final FundTransferOutToCardFragment fragment;

    AddCardClickListener(FundTransferOutToCardFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        // The cast trusts the lookup; a null service would throw when the next line calls it.
        ExpressCardService expressCardService = (ExpressCardService) FundTransferOutToCardFragment.getMicroApplicationContext().getExtServiceByInterface(ExpressCardService.class.getName());
        expressCardService.newExpressCard(FundTransferOutToCardFragment.getTopAppId(), new AddCardCallback(this), bundle);
    }
}

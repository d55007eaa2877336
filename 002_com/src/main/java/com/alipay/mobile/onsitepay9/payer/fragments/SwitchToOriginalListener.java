/*
 * Switches BarcodePayFragment back from the online pay code. It marks the fragment enabled, tells
 * payCodeService to stop using online codes, refreshes the pay code, and reports the switch.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class SwitchToOriginalListener implements View.OnClickListener {
    final BarcodePayFragment fragment;

    SwitchToOriginalListener(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    public final void onClick(View view) {
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "switch to original dynamicId");
        this.fragment.enabled = true;
        // The setting changes first, so refreshPayCode is called with online codes already turned
        // off.
        this.fragment.payCodeService.setUseOnlineCode(false);
        this.fragment.refreshPayCode();
        OnsitepayActions.onSwitchToOriginal(this.fragment);
    }
}

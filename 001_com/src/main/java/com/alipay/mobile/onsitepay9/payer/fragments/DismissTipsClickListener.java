/*
 * Click listener that turns the persisted show-tips switch off, then triggers the given tips
 * button's click so that button's own listener runs as if the user had pressed it.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.widget.Button;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class DismissTipsClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;
    final Button tipsButton;

    DismissTipsClickListener(BarcodePayLiteFragment barcodePayFragment, Button button) {
        this.fragment = barcodePayFragment;
        this.tipsButton = button;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // The switch is written before performClick, so any code run by the button's click already
        // sees it off.
        ConfigUtilBiz.setShowTipsSwitch(false);
        this.tipsButton.performClick();
    }
}

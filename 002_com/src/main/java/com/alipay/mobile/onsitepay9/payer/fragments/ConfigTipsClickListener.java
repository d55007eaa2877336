/*
 * Click handler that turns the tips switch off, then performs a click on the button given at
 * construction, so that button's own listener runs next.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.widget.Button;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class ConfigTipsClickListener implements View.OnClickListener {
    final Button button;
    final BarcodePayLiteFragment fragment;

    ConfigTipsClickListener(BarcodePayLiteFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    public final void onClick(View view) {
        // The switch is written first, so the button's handler already sees the tips turned off.
        ConfigUtilBiz.setShowTipsSwitch(false);
        this.button.performClick();
    }
}

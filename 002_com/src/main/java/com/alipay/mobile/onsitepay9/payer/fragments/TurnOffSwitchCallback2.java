/*
 * Handles the result of turning off onsite pay from BarcodePayFragment. Success finishes the
 * activity and failure shows a toast, each only while isFragmentAlive holds.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;

final class TurnOffSwitchCallback2 implements OnsitepayConfigService.OnsitepaySwitchCallback {
    final BarcodePayFragment fragment;

    TurnOffSwitchCallback2(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    /**
     * The failure code i is not read, so every failure shows the same message.
     */
    public final void onFailed(int i) {
        if (this.fragment.isFragmentAlive()) {
            AUToast.makeToast(this.fragment.activity, StringIds.turn_off_onsitepay_fail, 0).show();
        }
    }

    public final void onSuccess() {
        if (this.fragment.isFragmentAlive()) {
            this.fragment.activity.finish();
        }
    }
}

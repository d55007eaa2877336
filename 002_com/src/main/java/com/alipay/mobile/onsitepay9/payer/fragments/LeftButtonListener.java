/*
 * Callback for a switch request that hands its result to the UI thread, but only while the
 * fragment is active. A success runs SwitchSuccessRunnable2 and a failure runs
 * AuthFailedRunnable2. Results that arrive after the fragment is inactive are dropped.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;

final class LeftButtonListener implements OnsitepayConfigService.OnsitepaySwitchCallback {
    final BarcodePayLiteFragment fragment;

    LeftButtonListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess() {
        if (this.fragment.isFragmentActive()) {
            this.fragment.getActivity().runOnUiThread(new SwitchSuccessRunnable2(this));
        }
    }

    /**
     * resultCode is ignored; every failure gets the same toast and exit.
     */
    public final void onFailed(int resultCode) {
        if (this.fragment.isFragmentActive()) {
            this.fragment.getActivity().runOnUiThread(new AuthFailedRunnable2(this));
        }
    }
}

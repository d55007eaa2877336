package com.alipay.mobile.onsitepay9.payer.fragments;

import org.json.JSONObject;

/**
 * Passes data and message to the accessDoCashierConfirmAndPay bridge. The call is skipped entirely when the
 * activity is finishing or the fragment is detached.
 */
final class LiteCashierPayTask implements Runnable {
    final JSONObject data;
    final String message;
    final SendSoundLiteFragment_ owner;

    LiteCashierPayTask(SendSoundLiteFragment_ owner, JSONObject data, String message) {
        this.owner = owner;
        this.data = data;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundLiteFragment_.accessDoCashierConfirmAndPay(this.owner, this.data, this.message);
        }
    }
}

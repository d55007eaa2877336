package com.alipay.mobile.onsitepay9.payer.fragments;

/**
 * Passes the message to the accessOnCashierPaySuccess bridge only while the activity is alive and not finishing
 * and the fragment is attached.
 */
final class LiteShowTipTask implements Runnable {
    final String message;
    final SendSoundLiteFragment_ owner;

    LiteShowTipTask(SendSoundLiteFragment_ owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundLiteFragment_.accessOnCashierPaySuccess(this.owner, this.message);
        }
    }
}

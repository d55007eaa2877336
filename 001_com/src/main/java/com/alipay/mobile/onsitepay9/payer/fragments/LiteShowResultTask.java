package com.alipay.mobile.onsitepay9.payer.fragments;

/**
 * Replays the accessOnCashierPayFail bridge. Message, flag and extra keep their order, and are dropped once
 * the owner's activity is gone or the fragment is detached.
 */
final class LiteShowResultTask implements Runnable {
    final String extra;
    final boolean flag;
    final String message;
    final SendSoundLiteFragment_ owner;

    LiteShowResultTask(SendSoundLiteFragment_ owner, String message, boolean flag, String extra) {
        this.owner = owner;
        this.message = message;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundLiteFragment_.accessOnCashierPayFail(this.owner, this.message, this.flag, this.extra);
        }
    }
}

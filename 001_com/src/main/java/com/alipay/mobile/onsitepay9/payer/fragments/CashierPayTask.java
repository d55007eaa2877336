/*
 * SendSoundFragment_.doCashierConfirmAndPay posts this task to the UI thread; it keeps the account
 * data and invoker and runs the superclass confirm-and-pay only while the activity exists, is not
 * finishing and the fragment is attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import org.json.JSONObject;

final class CashierPayTask implements Runnable {
    final JSONObject data;
    final String message;
    final SendSoundFragment_ owner;

    CashierPayTask(SendSoundFragment_ owner, JSONObject data, String message) {
        this.owner = owner;
        this.data = data;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundFragment_.runSuperDoCashierConfirmAndPay(this.owner, this.data, this.message);
        }
    }
}

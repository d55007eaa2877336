/*
 * SendSoundFragment_.onCashierPaySuccess posts this task; it passes the message to the superclass
 * onCashierPaySuccess only while the activity exists, is not finishing and the fragment is
 * attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ShowTipTask2 implements Runnable {
    final String message;
    final SendSoundFragment_ owner;

    ShowTipTask2(SendSoundFragment_ owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundFragment_.runSuperOnCashierPaySuccess(this.owner, this.message);
        }
    }
}

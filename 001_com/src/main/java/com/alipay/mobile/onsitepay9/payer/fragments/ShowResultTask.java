/*
 * SendSoundFragment_.onCashierPayFailed posts this task; it holds message, flag and extra and
 * passes them in that order, as errorMessage, showErrorTitle and title, to the superclass
 * onCashierPayFailed, only while the activity is alive and the fragment is attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ShowResultTask implements Runnable {
    final String extra;
    final boolean flag;
    final String message;
    final SendSoundFragment_ owner;

    ShowResultTask(SendSoundFragment_ owner, String message, boolean flag, String extra) {
        this.owner = owner;
        this.message = message;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundFragment_.runSuperOnCashierPayFailed(this.owner, this.message, this.flag, this.extra);
        }
    }
}

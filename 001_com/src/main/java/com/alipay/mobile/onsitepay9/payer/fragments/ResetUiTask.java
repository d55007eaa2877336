/*
 * SendSoundFragment_.startWaveUi posts this task; it runs the superclass startWaveUi only while
 * the activity exists, is not finishing and the fragment is attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ResetUiTask implements Runnable {
    final SendSoundFragment_ owner;

    ResetUiTask(SendSoundFragment_ owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            SendSoundFragment_.runSuperStartWaveUi(this.owner);
        }
    }
}

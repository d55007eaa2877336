/*
 * Runs a posted call to TPPublishmentFragment_.callSuperInitMediaView with the stored boolean. The
 * call happens only if the fragment still has an activity, that activity is not finishing, and the
 * fragment is not detached.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class ActiveFragmentBoolRunnable implements Runnable {
    final boolean flag;
    final TPPublishmentFragment_ fragment;

    ActiveFragmentBoolRunnable(TPPublishmentFragment_ tPPublishmentFragment_, boolean z) {
        this.fragment = tPPublishmentFragment_;
        this.flag = z;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            TPPublishmentFragment_.callSuperInitMediaView(this.fragment, this.flag);
        }
    }
}

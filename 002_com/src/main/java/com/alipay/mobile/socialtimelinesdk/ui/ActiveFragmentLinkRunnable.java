/*
 * Runs a posted call to TPPublishmentFragment_.callSuperShowUrlRecLayout with a link card and
 * three booleans captured when it was created. Like the other fragment runnables, it does nothing
 * once the activity is gone or finishing or the fragment is detached.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.personalbase.model.Link2CardInfo;

final class ActiveFragmentLinkRunnable implements Runnable {
    final Link2CardInfo card;
    final boolean enter;
    final boolean flag;
    final boolean mini;
    final TPPublishmentFragment_ fragment;

    /**
     * The arguments are stored so that run passes them on in this same order: flag, card, enter,
     * mini.
     */
    ActiveFragmentLinkRunnable(TPPublishmentFragment_ tPPublishmentFragment_, boolean z, Link2CardInfo link2CardInfo, boolean z2, boolean z3) {
        this.fragment = tPPublishmentFragment_;
        this.flag = z;
        this.card = link2CardInfo;
        this.enter = z2;
        this.mini = z3;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            TPPublishmentFragment_.callSuperShowUrlRecLayout(this.fragment, this.flag, this.card, this.enter, this.mini);
        }
    }
}

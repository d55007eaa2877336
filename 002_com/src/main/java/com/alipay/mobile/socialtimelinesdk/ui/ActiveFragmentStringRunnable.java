/*
 * Runs a posted call to TPPublishmentFragment_.callSuperSetUserMsgView with two captured strings.
 * The call is skipped when the fragment has no activity, its activity is finishing, or the
 * fragment is detached.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class ActiveFragmentStringRunnable implements Runnable {
    final String permissionsDeniedStringId;
    final String rect;
    final TPPublishmentFragment_ fragment;

    ActiveFragmentStringRunnable(TPPublishmentFragment_ tPPublishmentFragment_, String str, String str2) {
        this.fragment = tPPublishmentFragment_;
        this.permissionsDeniedStringId = str;
        this.rect = str2;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            // The strings go out in constructor order, so str reaches the call first and str2
            // second.
            TPPublishmentFragment_.callSuperSetUserMsgView(this.fragment, this.permissionsDeniedStringId, this.rect);
        }
    }
}

/*
 * Runnable that applies a kick result for one list position to KickMultiPeopleFragment_ through
 * callSuperNotify.
 */
package com.alipay.mobile.contactsapp.ui;

final class KickPeopleRemoveRunnable implements Runnable {
    final KickMultiPeopleFragment_ fragment;
    final int position;

    KickPeopleRemoveRunnable(KickMultiPeopleFragment_ kickmultipeoplefragment_, int i) {
        fragment = kickmultipeoplefragment_;
        position = i;
    }

    public final void run() {
        // This is skipped when the fragment has no activity, the activity is finishing, or the
        // fragment is detached, so no UI is touched after the screen goes away.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
            KickMultiPeopleFragment_.callSuperNotify(fragment, position);
        }
    }
}

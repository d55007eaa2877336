/*
 * Calls SingleCombinedSelectFragment_.callSuperShowSelectItemPopup with the given list. It does so
 * only while the fragment has an activity that is not finishing and the fragment is not detached,
 * so a late run after the user leaves the screen does nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import java.util.List;

final class SingleCombinedMergeRunnable implements Runnable {
    final List cursorList;
    final SingleCombinedSelectFragment_ fragment;

    SingleCombinedMergeRunnable(SingleCombinedSelectFragment_ singleCombinedSelectFragment_, List list) {
        this.fragment = singleCombinedSelectFragment_;
        this.cursorList = list;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            SingleCombinedSelectFragment_.callSuperShowSelectItemPopup(this.fragment, this.cursorList);
        }
    }
}

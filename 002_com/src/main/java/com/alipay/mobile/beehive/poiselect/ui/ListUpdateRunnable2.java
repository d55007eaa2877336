/*
 * Deferred task that passes a result list and its append flag to PoiSearchFragment_.access$201.
 * The call is skipped once the activity is gone or finishing, or the fragment is detached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import java.util.List;

final class ListUpdateRunnable2 implements Runnable {
    final List items;
    /**
     * Forwarded unchanged as the second argument.
     */
    final boolean append;
    final PoiSearchFragment_ fragment;

    ListUpdateRunnable2(PoiSearchFragment_ fragment, List list, boolean z) {
        this.fragment = fragment;
        this.items = list;
        this.append = z;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            PoiSearchFragment_.access$201(this.fragment, this.items, this.append);
        }
    }
}

/*
 * Deferred task that hands a chosen POI to the fragment's return path, with the same liveness
 * check as the location update task.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.map.model.geocode.PoiItem;

final class PoiItemSelectTask implements Runnable {
    final PoiListFragment_ fragment;
    final PoiItem item;

    PoiItemSelectTask(PoiListFragment_ fragment, PoiItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    public final void run() {
        // A run after the activity finishes or the fragment detaches drops the item without a
        // result.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            this.fragment.doReturn(this.item);
        }

    }
}

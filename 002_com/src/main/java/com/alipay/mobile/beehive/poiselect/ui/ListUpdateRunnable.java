/*
 * Deferred task that hands a result list and a refresh flag to the list fragment's updatePoiList.
 * It runs that call only while the fragment still has a non-finishing activity and is not
 * detached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import java.util.List;

final class ListUpdateRunnable implements Runnable {
    final PoiListFragment_ fragment;
    final List list;
    final boolean refresh;

    ListUpdateRunnable(PoiListFragment_ fragment, List list, boolean refresh) {
        this.fragment = fragment;
        this.list = list;
        this.refresh = refresh;
    }

    public void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        } else {
            fragment.updatePoiList(list, refresh);
        }
    }
}

/*
 * Wraps PoiListFragment.getKeyWordToSearch in a Runnable so the keyword search can be queued and
 * run later.
 */
package com.alipay.mobile.beehive.poiselect.ui;

final class ListSearchRunnable implements Runnable {
    final PoiListFragment fragment;

    ListSearchRunnable(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.getKeyWordToSearch();
    }
}

/*
 * Delivers a loading flag to the list fragment's showListLoadingStatus. The call is skipped when
 * the fragment has no activity, its activity is finishing, or the fragment is detached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

final class ListLoadingRunnable implements Runnable {
    final PoiListFragment_ fragment;
    final boolean loading;

    ListLoadingRunnable(PoiListFragment_ fragment, boolean loading) {
        this.fragment = fragment;
        this.loading = loading;
    }

    public void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        } else {
            fragment.showListLoadingStatus(loading);
        }
    }
}

package com.alipay.mobile.beehive.poiselect.ui;

/**
 * Wraps PoiSearchFragment.getKeyWordToSearch in a Runnable so the search fragment's keyword search
 * can run later.
 */
final class SearchRunnable implements Runnable {
    final PoiSearchFragment fragment;

    SearchRunnable(PoiSearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.getKeyWordToSearch();
    }
}

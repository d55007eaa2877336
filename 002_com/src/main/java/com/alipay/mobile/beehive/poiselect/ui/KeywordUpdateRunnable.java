/*
 * Deferred task that hands a keyword to PoiSearchFragment_.access$001. It does so only while the
 * fragment's activity exists and is not finishing, and the fragment is not detached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

final class KeywordUpdateRunnable implements Runnable {
    final String keyword;
    final PoiSearchFragment_ fragment;

    KeywordUpdateRunnable(PoiSearchFragment_ fragment, String str) {
        this.fragment = fragment;
        this.keyword = str;
    }

    public final void run() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            PoiSearchFragment_.access$001(this.fragment, this.keyword);
        }
    }
}

/*
 * Runnable scheduled by reloadHotword; when the UI thread runs it, it re-renders the hot word
 * buttons through refreshHotwords.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

final class RefreshHotwordsRunnable implements Runnable {
    final HotwordFragment fragment;

    RefreshHotwordsRunnable(HotwordFragment hotwordFragment) {
        super();
        this.fragment = hotwordFragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshHotwords();
    }
}

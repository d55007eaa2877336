/*
 * Redraws the fragment's list from combinedCursor with false as the second argument. The field is
 * read when the runnable runs, not when it is built.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class SingleCombinedRefreshRunnable implements Runnable {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedRefreshRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final void run() {
        this.fragment.refreshListUi(this.fragment.combinedCursor, false);
    }
}

/*
 * Delayed UI task that dismisses the soft keyboard of an IndexSearchActivity, doing nothing if the
 * search bar presenter has not been created yet.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

final class IndexSearchRefreshTask implements Runnable {
    final IndexSearchActivity activity;

    IndexSearchRefreshTask(IndexSearchActivity indexSearchActivity) {
        this.activity = indexSearchActivity;
    }

    @Override
    public final void run() {
        if (activity.searchBarPresenter != null) {
            activity.searchBarPresenter.hideSoftInput();
        }
    }
}

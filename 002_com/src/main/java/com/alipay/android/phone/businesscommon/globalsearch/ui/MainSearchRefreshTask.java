/*
 * Delayed UI task posted from onRestart that dismisses the soft keyboard, skipping the call if the
 * presenter does not exist.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

final class MainSearchRefreshTask implements Runnable {
    final MainSearchActivity activity;

    MainSearchRefreshTask(MainSearchActivity mainSearchActivity) {
        this.activity = mainSearchActivity;
    }

    @Override
    public final void run() {
        if (activity.searchPresenter != null) {
            activity.searchPresenter.hideSoftInput();
        }
    }
}

package com.alipay.mobile.publicadd.ui;

import android.view.View;

final class HideViewTask implements Runnable {
    final BasePublicListFragment fragment;

    HideViewTask(BasePublicListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the loading view. There is no null check, so loadingView must still
     * be set.
     */
    public final void run() {
        this.fragment.loadingView.setVisibility(View.GONE);
    }
}

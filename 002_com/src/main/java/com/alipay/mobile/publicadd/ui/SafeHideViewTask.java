/*
 * Hides the loading view by setting it to GONE. It returns without doing anything once the
 * fragment has dropped the view, as CategoryListFragment2.onDestroy does.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

final class SafeHideViewTask implements Runnable {
    final BasePublicListFragment fragment;

    SafeHideViewTask(BasePublicListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        if(this.fragment.loadingView == null) {
            return;
        }

        this.fragment.loadingView.setVisibility(View.GONE);
    }
}

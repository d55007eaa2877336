package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

final class HeaderFooterVisibilityRunnable implements Runnable {
    final HeaderFooterShowListener showListener;
    final boolean visible;

    HeaderFooterVisibilityRunnable(HeaderFooterShowListener showListener, boolean z) {
        this.showListener = showListener;
        this.visible = z;
    }

    public final void run() {
        View view = this.showListener.headerFooterView;
        // A hidden ad is GONE and takes no space in the list.
        int i = this.visible ? View.VISIBLE : View.GONE;
        view.setVisibility(i);
    }
}

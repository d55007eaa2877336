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
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden ad takes no space in the list.
        int i = this.visible ? 0 : 8;
        view.setVisibility(i);
    }
}

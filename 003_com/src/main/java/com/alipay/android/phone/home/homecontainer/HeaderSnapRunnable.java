/*
 * Snaps the list after scrolling stops so that the header area is either fully shown or fully
 * scrolled past. It decides by how far the first visible child's top sits above the top of the
 * list.
 */
package com.alipay.android.phone.home.homecontainer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HeaderSnapRunnable implements Runnable {
    final AlipayHomeView homeView;

    HeaderSnapRunnable(AlipayHomeView homeView) {
        this.homeView = homeView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        View childAt = this.homeView.listView.getChildAt(0);
        if (childAt != null) {
            int top = -childAt.getTop();
            if (top != 0) {
                LoggerFactory.getTraceLogger().info("scrollState", "top = " + top + " headerHeight=" + this.homeView.headerHeight);
                // Example with headerHeight 200: an offset of 60 scrolls back 60 px to show it
                // all; 150 scrolls on 50 px to reach 200; 250 or more is left alone. A negative
                // offset, meaning the child is pushed down, also takes the second branch. Each
                // scroll lasts 400 ms.
                if (top > 0 && top < this.homeView.headerHeight / 2) {
                    this.homeView.listView.smoothScrollBy(-top, 400);
                } else if (top < this.homeView.headerHeight) {
                    this.homeView.listView.smoothScrollBy(this.homeView.headerHeight - top, 400);
                }
            }
        }
    }
}

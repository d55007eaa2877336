/*
 * Snaps the home list once scrolling stops, so the header ends up either fully shown or fully
 * scrolled away, judging by how far the first child sits above the list's top.
 */
package com.alipay.android.phone.home.homecontainer;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HeaderSnapRunnable implements Runnable {

    final AlipayHomeView homeView;

    HeaderSnapRunnable(AlipayHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void run() {
        // 滚动时长
        int scrollDuration = 400;

        View c = homeView.listView.getChildAt(0); //this is the first visible row
        if (c == null) {
            return;
        }
        int top = -c.getTop();
        if (top == 0) {
            return;
        }

        LoggerFactory.getTraceLogger().info("scrollState", "top = " + top + " headerHeight=" + homeView.headerHeight);

        // With headerHeight 200, an offset of 60 scrolls back 60 to show the header, 150 scrolls
        // on 50 to hide it, and 200 or more is left alone; each scroll takes 400 ms.
        if (top > 0 && top < (homeView.headerHeight / 2)) { //大于0，小于头部高度一半的时候
            homeView.listView.smoothScrollBy(-top, scrollDuration);
        } else if (top < homeView.headerHeight) {
            homeView.listView.smoothScrollBy(homeView.headerHeight - top, scrollDuration);
        }
    }
}

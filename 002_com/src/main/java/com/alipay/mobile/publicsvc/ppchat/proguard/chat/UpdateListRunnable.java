/*
 * Applies a finished page load on the UI thread. It hides loadingView and records whether paging
 * should stop. It then either jumps to the end or restores the reading position, and finally calls
 * checkActivityState. Nothing happens if listView is null.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

final class UpdateListRunnable implements Runnable {
    final boolean hasMore;
    final int position;
    final LoadMessagesRunnable loader;

    UpdateListRunnable(LoadMessagesRunnable loadMessagesRunnable, boolean hasMoreMessages, int listPosition) {
        this.loader = loadMessagesRunnable;
        this.hasMore = hasMoreMessages;
        this.position = listPosition;
    }

    public final void run() {
        if (loader.fragment.listView != null) {
            // When no more history remains, autoScroll becomes true, which makes
            // ListScrollListener2 skip loads at the top of the list.
            loader.fragment.autoScroll = !hasMore;
            loader.fragment.loadingView.setVisibility(View.GONE);
            if (loader.scrollToEnd) {
                // forceScroll selects the index equal to the item count, one past the last row.
                // Otherwise scrolling is left to scrollToBottomDelayed.
                if (loader.forceScroll && loader.fragment.messageAdapter!=null) {
                    int position = loader.fragment.messageAdapter.getCount();
                    loader.fragment.listView.setSelection(position);
                } else {
                    loader.fragment.scrollToBottomDelayed();
                }
            } else {
                View firstChild = loader.fragment.listView.getChildAt(0);
                int top = firstChild != null ? firstChild.getTop() : 0;
                LayoutParams loadingLayout = loader.fragment.loadingView.getLayoutParams();
                // The loading view's height is added to the old first child's offset. With 10 rows
                // prepended, row 10, the previous top, is placed at that offset, so the visible
                // content does not jump.
                top += loadingLayout.height;
                loader.fragment.listView.setSelectionFromTop(position, top);
            }
            loader.fragment.checkActivityState();
        }
    }
}

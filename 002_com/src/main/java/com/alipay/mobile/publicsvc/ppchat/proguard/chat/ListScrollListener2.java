/*
 * Starts paging in older messages. When scrolling stops with the first row visible, it shows
 * loadingView and posts a DelayedLoadRunnable to the fragment's handler with a 1000 ms delay.
 * Reaching the bottom is only logged, and onScroll does nothing.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ListScrollListener2 implements OnScrollListener {
    final PublicChatFragment fragment;

    ListScrollListener2(PublicChatFragment publicChatFragment) {
        this.fragment = publicChatFragment;
    }

    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
        switch (i) {
            case SCROLL_STATE_IDLE:
                if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    LoggerFactory.getTraceLogger().info("jiushi", "scroll to the bottom");
                }
                if (absListView.getFirstVisiblePosition() == 0) {
                    // UpdateListRunnable sets autoScroll to true when the last page held 10 or
                    // fewer messages, so reaching the top no longer starts another load.
                    if (this.fragment.autoScroll) {
                        return;
                    }
                    LoggerFactory.getTraceLogger().info("TAG", "scroll to the top");
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.handler.postDelayed(new DelayedLoadRunnable(this), 1000);
                }
                break;
        }
    }
}

/*
 * Smooth-scrolls the chat list to its end; the list also holds a loading header, so with 5
 * messages position 5 is the last message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class ScrollToBottomTask implements Runnable {
    final PublicChatFragment fragment;

    ScrollToBottomTask(PublicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.messageAdapter != null && this.fragment.listView != null) {
            int count = this.fragment.messageAdapter.getCount();
            this.fragment.listView.smoothScrollToPosition(count);
        }
    }
}

/*
 * Posted one second after the list reaches its top. It loads older messages only if the fragment
 * still has an adapter.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class DelayedLoadRunnable implements Runnable {
    final ListScrollListener2 listener;
    DelayedLoadRunnable(ListScrollListener2 scrollListener) {
        this.listener = scrollListener;
    }

    public final void run() {
        if (this.listener.fragment.messageAdapter != null) {
            PublicChatFragment.loadMoreMessages(this.listener.fragment);
        }
    }
}

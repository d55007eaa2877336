/*
 * Deferred job, queued when the list stops at its end, that passes the activity's current search
 * request to the chat loader's onPrepare.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

final class ChatLoadMoreTask implements Runnable {
    final MoreChatMessageActivity activity;

    ChatLoadMoreTask(MoreChatMessageActivity moreChatMessageActivity) {
        this.activity = moreChatMessageActivity;
    }

    @Override
    public final void run() {
        this.activity.chatLoader.onPrepare(this.activity.searchModel);
    }
}

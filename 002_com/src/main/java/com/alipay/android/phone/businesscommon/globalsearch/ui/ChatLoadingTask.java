package com.alipay.android.phone.businesscommon.globalsearch.ui;

final class ChatLoadingTask implements Runnable {
    final MoreChatMessageActivity activity;
    final boolean visible;

    ChatLoadingTask(MoreChatMessageActivity moreChatMessageActivity,
                    boolean visible) {
        this.activity = moreChatMessageActivity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        this.activity.loadingView.setVisibility(this.visible ? 0 : 8);
    }
}

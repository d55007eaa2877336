/*
 * Shows or hides the list's loading footer from a queued UI task; false maps to GONE rather than
 * INVISIBLE, so the hidden footer takes no space.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;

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
        this.activity.loadingView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
}

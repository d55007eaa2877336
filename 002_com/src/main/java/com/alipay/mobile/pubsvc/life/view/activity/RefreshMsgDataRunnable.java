package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

/**
 * Runs on the page's task executor when the account gets followed and when the page closes: the
 * account's life messages count as read, so its entry in the message list shows no unread count.
 */
final class RefreshMsgDataRunnable implements Runnable {
    final LifeHomeActivity activity;

    RefreshMsgDataRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void run() {
        ChatApiFacade chatApi = PpChatUtils.getChatApi();
        // Does nothing when the chat SDK is not available.
        if (chatApi != null) {
            chatApi.markLifeMsgReaded(this.activity.publicId);
        }
    }
}

/*
 * Message host that forwards chat traffic to PPChatActivity and exposes the activity's
 * accountEventListener as its service. New messages stop the loading indicator before they reach
 * onChatMessage, and conversation events reach handleMenuAction.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.MessageHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.pubsvc.app.util.ActionType;

final class ChatPanelListener implements MessageHost {
    final PPChatActivity activity;

    ChatPanelListener(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final EventOperationLoader getService() {
        // Returns whatever accountEventListener holds at call time, so callers get null if that
        // field is null.
        return this.activity.accountEventListener;
    }

    public final void addMessage(ChatMessage message) {
        this.activity.stopLoading();
        this.activity.onChatMessage(message);
    }

    public final void onConversationEvent(String key, String value) {
        if (StringUtils.isNotEmpty(key)) {
            // A key that names no ActionType skips the reload and still reaches handleMenuAction.
            if (ActionType.message.name().equals(key)) {
                this.activity.loadMessages(false, true);
                LoggerFactory.getTraceLogger().debug("jiushi", "onMessageProgressBarAction");
            }
        }
        // Runs for every key, null and empty included, and also for the message key after its
        // reload with (false, true).
        this.activity.handleMenuAction(key, value, null);
    }
}

/*
 * Message host that forwards chat traffic to PPChatActivity. Each new message first stops the
 * loading indicator and then goes to onChatMessage. Each conversation event goes to
 * handleMenuAction.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.MessageHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.pubsvc.app.util.ActionType;

final class ChatMessageListener implements MessageHost {
    final PPChatActivity activity1;

    ChatMessageListener(PPChatActivity pPChatActivity) {
        this.activity1 = pPChatActivity;
    }

    /**
     * Offers no EventOperationLoader; ChatPanelListener returns the activity's
     * accountEventListener instead.
     */
    public final EventOperationLoader getService() {
        return null;
    }

    public final void addMessage(ChatMessage message) {
        this.activity1.stopLoading();
        this.activity1.onChatMessage(message);
    }

    public final void onConversationEvent(String key, String value) {
        if (StringUtils.isNotEmpty(key)) {
            // A key that names no ActionType skips the reload and still reaches handleMenuAction.
            if (ActionType.message.name().equals(key)) {
                this.activity1.loadMessages(false, true);
                LoggerFactory.getTraceLogger().debug("jiushi", "onMessageProgressBarAction");
            }
        }
        // Runs for every key, null and empty included, and also for the message key after its
        // reload.
        this.activity1.handleMenuAction(key, value, null);
    }
}

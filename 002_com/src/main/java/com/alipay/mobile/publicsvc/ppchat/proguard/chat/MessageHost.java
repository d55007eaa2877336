/*
 * Interface for a message host: it supplies an EventOperationLoader, takes messages to add, and
 * receives conversation events by target id and type.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;

public interface MessageHost {

    EventOperationLoader getService();

    void addMessage(ChatMessage chatMessage);

	void onConversationEvent(String targetId, String type);
}

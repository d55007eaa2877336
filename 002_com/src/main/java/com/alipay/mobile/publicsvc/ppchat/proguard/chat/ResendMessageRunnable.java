/*
 * Resends one message. Items whose isExt equals "Y" (ignoring case) go through the fragment's
 * sendExtMessageByLocalId with true. All other items are resent through the chat API by local id,
 * then read back from local storage and passed to addMessage, so the list shows the resent entry.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class ResendMessageRunnable implements Runnable {
    final ExtendedChatMessage item;
    final MessageActionListener holder;
    ResendMessageRunnable(MessageActionListener actionListener, ExtendedChatMessage extendedMessage) {
        this.holder = actionListener;
        this.item = extendedMessage;
    }

    public final void run() {
        if ("Y".equalsIgnoreCase(item.isExt)) {
            PublicChatFragment.sendExtMessageByLocalId(holder.fragment, item.mId, true);
        } else {
            holder.fragment.messageAdapter.getChatApi().reSendMessage(item.mId);
            ChatMessage chatMessage = this.holder.fragment.messageAdapter.getChatApi().queryLocalMsgByLocalId(item.mId);

            // 重发的消息需要显示
            if (chatMessage != null) {
                holder.fragment.messageAdapter.addMessage(chatMessage);
            }
        }
    }
}

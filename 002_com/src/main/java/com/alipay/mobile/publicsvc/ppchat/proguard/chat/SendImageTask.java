/*
 * Runs on a background thread to send a picked image: it stores a new ImageExt message whose data
 * is the saved local file path, then passes the returned local id to the fragment's upload path
 * with isResend false, so the row scrolls into view before the upload.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;

final class SendImageTask implements Runnable {
    final PublicChatFragment fragment;
    final String content;
    final String toId;
    final String shopId;

    SendImageTask(PublicChatFragment fragmentRef, String chatContent, String toId, String shopId) {
        this.fragment = fragmentRef;
        this.content = chatContent;
        this.toId = toId;
        this.shopId = shopId;
    }

    @Override
    public final void run() {
        ChatMessage msgItem = new ChatMessage();
        msgItem.mData = this.content;
        msgItem.mType = MessageType.ImageExt.toString();
        msgItem.toId = this.toId;
        msgItem.shopId = this.shopId;


        int idLocal = this.fragment.messageAdapter.getChatApi().addExtMessage(msgItem);

        PublicChatFragment.sendExtMessageByLocalId(
                this.fragment,
                idLocal,
                false);
    }
}

/*
 * Turns each forwarded content into a new outgoing chat message, copying its business fields and
 * serializing its media info into templateData. All the messages are then inserted together in a
 * single batch call. An empty contents list still makes that call, with an empty list.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ForwardContent;

import java.util.ArrayList;

final class ForwardMessageTask implements Runnable {
    final ArrayList<ForwardContent> contents;
    final String                      sessionId;

    final String                      chatId;

    ForwardMessageTask(ArrayList<ForwardContent> contents, String sessionId, String chatId) {
        this.contents = contents;
        this.sessionId = sessionId;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        final ArrayList<ChatMsgObj> chatMessages = new ArrayList<ChatMsgObj>();
        for (ForwardContent content : contents) {
            ChatMsgObj chatObj = MessageFactory.getChatObj(sessionId);
            // Each forwarded copy gets its own new client message id, so it is stored as a
            // distinct message.
            chatObj.clientMsgId = MessageFactory.createClientMsgId();

            chatObj.bizType = content.getBizType();
            chatObj.templateCode = content.getTemplateCode();
            chatObj.templateData = JSONObject.toJSONString(content.getMediaInfo());
            chatObj.bizRemind = content.getBizRemind();

            chatObj.bizMemo = content.getBizMemo();
            chatObj.action = content.getAction();
            chatObj.link = content.getLink();
            // getCollectionExtendModel() is dereferenced without a check, so every content must
            // carry one.
            chatObj.addExtendData("msgIndex", content.getCollectionExtendModel().getMsgIndex());
            // Every forwarded message gets scene 1.
            chatObj.scene = 1;
            // The flag is only ever set to true here; otherwise it keeps whatever value getChatObj
            // gave it.
            if (content.isResourceUpload()) {
                chatObj.isResourceUploaded = true;
            }
            chatMessages.add(chatObj);
        }

        SocialLogger.info("ch", "转发收藏创建消息");
        MessageFactory.insertBatchMessage(chatMessages, sessionId, chatId, true);
    }

}

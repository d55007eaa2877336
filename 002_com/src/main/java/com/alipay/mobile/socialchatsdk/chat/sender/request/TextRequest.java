/*
 * Builds the request for a message that needs no upload, copying recipient, type codes and
 * template data from the message into messageReq.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;

public class TextRequest extends BaseChatRequest {

    public TextRequest(ChatMsgObj chatMsgObj, String receipientId, String chatType) {
        super(chatMsgObj, chatType, receipientId);
        

        messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        messageReq.receiverId = receipientId;
        messageReq.receiverUserType = Integer.parseInt(chatType);
        messageReq.appId = chatMsgObj.appId;
        messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        messageReq.templateData = chatMsgObj.templateData;
        // Only template code "811" replaces bizMemo with a fixed text.
        if ("811".equals(chatMsgObj.templateCode)) {
            messageReq.bizMemo = "你收到了一条悄悄话";
        }
        // For chat types "2" and "3" the message must be a GroupChatMsgObj, since hintUsers is
        // read through a cast.
        if ("2".equals(chatType) || "3".equals(chatType)) {
            
            messageReq.hintUsers = ((GroupChatMsgObj)chatMsgObj).hintUsers;
        }
        setRequestId(chatMsgObj.clientMsgId);
    }

}

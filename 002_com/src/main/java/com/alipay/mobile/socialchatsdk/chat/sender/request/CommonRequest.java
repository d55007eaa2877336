/*
 * Builds the request for an ordinary message by copying the message's fields into the shared
 * request, parsing its id, chat type and template code into numbers.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;

public class CommonRequest extends BaseChatRequest {
    /**
     * The arguments come in the order receiverId then chatType, the reverse of the superclass
     * constructor.
     */
    public CommonRequest(ChatMsgObj chatMsgObj, String receiverId, String chatType) {
        super(chatMsgObj, chatType, receiverId);

        this.messageReq.clientMsgId = parseClientMsgId(chatMsgObj.clientMsgId);
        this.messageReq.receiverId = receiverId;
        // Integer.parseInt throws NumberFormatException if chatType or templateCode is not
        // numeric.
        this.messageReq.receiverUserType = Integer.parseInt(chatType);
        this.messageReq.appId = chatMsgObj.appId;
        this.messageReq.templateCode = Integer.parseInt(chatMsgObj.templateCode);
        this.messageReq.templateData = chatMsgObj.templateData;
        this.messageReq.link = chatMsgObj.link;
        this.messageReq.bizMemo = chatMsgObj.bizMemo;

        // Group ("2") and discussion ("3") messages must be GroupChatMsgObj to carry their mention
        // list.
        if ("2".equals(chatType) || "3".equals(chatType)) {
            GroupChatMsgObj groupObj = (GroupChatMsgObj) chatMsgObj;
            messageReq.hintUsers = groupObj.hintUsers;
        }

        // The request id is the raw client id string, such as "abc@123", while clientMsgId above
        // holds only 123.
        setRequestId(chatMsgObj.clientMsgId);
    }
}

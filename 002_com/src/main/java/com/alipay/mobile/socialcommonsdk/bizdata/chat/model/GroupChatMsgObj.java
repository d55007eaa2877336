package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessage;
import com.j256.ormlite.field.DatabaseField;

/**
 * A message of a group or discussion chat. Beside the common fields it keeps who sent it, since
 * a group has many senders, and the users the message mentions.
 */
public class GroupChatMsgObj extends ChatMsgObj {
    public static final long serialVersionUID = 1L;
    /**
     * 发送者的uid。
     */
    @DatabaseField
    public String senderId;
    /**
     * 被@的用户id。
     */
    @DatabaseField
    public String hintUsers;

    public GroupChatMsgObj() {
    }

    public GroupChatMsgObj(String userId, SyncChatMsgModel syncChatMsgModel) {
        super(userId, syncChatMsgModel);
        this.senderId = syncChatMsgModel.fromUId;
    }

    public GroupChatMsgObj(String userId, ChatMessage item) {
        super(userId, item);
        this.senderId = item.fromUId;
    }
}

/*
 * Holds a session's user identifiers, name and logo, a long unread count, the long preMsgId and
 * readMsgId markers, a hasMore flag, its SingleChatMessage list and a sessionId. ChatSessionResult
 * and ChatSessionListResult return it, and every field starts null, zero or false.
 */
package com.alipay.mobilechat.common.service.facade.model.message;

import com.alipay.mobilechat.common.service.facade.model.SingleChatMessage;
import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class ChatSession extends ToStringObj implements Serializable {
    public String          userId;
    public String          userType;
    public String          loginId;
    public String name;
    public String          logo;
    //未读消息数
    public long            unread;
    public long            preMsgId;
    public long            readMsgId;
    public boolean          hasMore;
    public List<SingleChatMessage> messageList;
    public String sessionId;

    public ChatSession() {
    }
}

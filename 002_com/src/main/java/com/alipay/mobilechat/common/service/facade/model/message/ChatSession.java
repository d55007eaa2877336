/*
 * A serializable, publicly mutable record of one chat session. The counters unread, preMsgId and
 * readMsgId are primitive longs, so they start at 0, while the String and List fields start null.
 */
package com.alipay.mobilechat.common.service.facade.model.message;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class ChatSession extends ToStringObj implements Serializable{

    public String  sessionId;
    public String  userId;
    public String  loginId;
    public long    unread;
    public long    preMsgId;
    public String  logo;
    public String  name;
    public String  userType;
    public long    readMsgId;
    public String  tag;
    public List messageList;
    public boolean hasMore;
}

/*
 * Protobuf request for pulling a chat session's messages, mapped through Wire's @ProtoField
 * annotations: four string fields and an int64 msgId. Fields are set directly, through the copy
 * constructor, or tag by tag through fillTagValue. equals and hashCode both cover all five fields,
 * and the hash is cached in the base class once it has been computed.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PullSessionChatReq extends Message {

    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERTYPE = "";
    public static final String DEFAULT_POOLNEW = "";
    /**
     * DEFAULT_MSGID is 0L, but msgId itself starts null, and equals treats null and 0L as
     * different values.
     */
    public static final Long DEFAULT_MSGID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sessionId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String userId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String userType;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String poolNew;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public Long msgId;

    public PullSessionChatReq() {

    }

    /**
     * A null argument gives an empty request; otherwise all five references are shared with the
     * argument.
     */
    public PullSessionChatReq(PullSessionChatReq pullSessionChatReq) {
        super();
        if (pullSessionChatReq == null) {
            return;
        }
        sessionId = pullSessionChatReq.sessionId;
        userId = pullSessionChatReq.userId;
        userType = pullSessionChatReq.userType;
        poolNew = pullSessionChatReq.poolNew;
        msgId = pullSessionChatReq.msgId;
    }

    /**
     * Because the class is final, instanceof accepts only PullSessionChatReq itself; fields are
     * then compared null-safely in tag order.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PullSessionChatReq)) {
            return false;
        }
        PullSessionChatReq pullSessionChatReq = (PullSessionChatReq) object;
        if (!equals(sessionId, pullSessionChatReq.sessionId)) {
            return false;
        }
        if (!equals(userId, pullSessionChatReq.userId)) {
            return false;
        }
        if (!equals(userType, pullSessionChatReq.userType)) {
            return false;
        }
        if (!equals(poolNew, pullSessionChatReq.poolNew)) {
            return false;
        }
        return equals(msgId, pullSessionChatReq.msgId);
    }

    /**
     * Tag 5 must receive a Long, and an Integer there throws ClassCastException; tags outside 1 to
     * 5 are ignored.
     */
    public final PullSessionChatReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                sessionId = (String) value;
                break;
            case 2:
                userId = (String) value;
                break;
            case 3:
                userType = (String) value;
                break;
            case 4:
                poolNew = (String) value;
                break;
            case 5:
                msgId = (Long) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i= this.hashCode;
        // computed once and cached in the inherited hashCode field
        if(i == 0) {
            int i1 = sessionId != null ? sessionId.hashCode() : 0;
            int i2 = userId != null ? userId.hashCode() : 0;
            int i3 = userType != null ? userType.hashCode() : 0;
            int i4 = poolNew != null ? poolNew.hashCode() : 0;
            int i5 = msgId != null ? msgId.hashCode() : 0;
            // The hash is (((i1*37+i2)*37+i3)*37+i4)*37+i5; with only msgId = 5L set, the result
            // is Long.hashCode(5) = 5. An all-null request hashes to 0 and is recomputed on every
            // call.
            this.hashCode =  (i5 + (i4 + (i3 + (i2 + i1 * 37) * 37) * 37) * 37);
        }
        return this.hashCode;
    }


    public static final int TAG_SESSIONID = 1;
    public static final int TAG_USERID = 2;
    public static final int TAG_USERTYPE = 3;
    public static final int TAG_POOLNEW = 4;
    public static final int TAG_MSGID = 5;
}

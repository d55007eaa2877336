/*
 * Request to pull messages for one session, holding the session id, the user id and user type, a
 * poolNew string, and a Long msgId that marks the message index point. It is filled through
 * fillTagValue by tag number or through the copy constructor. equals and hashCode both run over
 * the five fields in tag order, and the hash is cached once computed.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class PullSessionChatReq extends Message
{

    /**
     * 待拉取消息的会话id
     */
    public static final String DEFAULT_SESSIONID = "";

    public static final int TAG_SESSIONID = 1;

    public String sessionId;

    /**
     * 待拉取消息的会话用户id
     */
    public static final String DEFAULT_USERID = "";

    public static final int TAG_USERID = 2;

    public String userId;

    /**
     * 待拉取消息的会话用户类型
     */
    public static final String DEFAULT_USERTYPE = "";

    public static final int TAG_USERTYPE = 3;

    public String userType;

    /**
     * 待拉取消息的poolNew
     */
    public static final String DEFAULT_POOLNEW = "";

    public static final int TAG_POOLNEW = 4;

    public String poolNew;

    /**
     * 消息索引点id
     */
    public static final Long DEFAULT_MSGID = 0L;

    public static final int TAG_MSGID = 5;

    /**
     * Boxed Long, so an unset index stays null and is not equal to an explicit 0L in equals,
     * though both add 0 to the hash.
     */
    public Long msgId;

    public PullSessionChatReq()
    {
    }

    public PullSessionChatReq(PullSessionChatReq other)
    {
        super();
        if (other == null) return;
        this.sessionId = other.sessionId;
        this.userId = other.userId;
        this.userType = other.userType;
        this.poolNew = other.poolNew;
        this.msgId = other.msgId;
    }

    /**
     * Tags 1 to 5 set sessionId, userId, userType, poolNew and msgId. Tag 5 needs a Long, so
     * passing an Integer throws ClassCastException instead of widening.
     */
    public PullSessionChatReq fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case TAG_SESSIONID:
            this.sessionId = (String) value;
            break;
        case TAG_USERID:
            this.userId = (String) value;
            break;
        case TAG_USERTYPE:
            this.userType = (String) value;
            break;
        case TAG_POOLNEW:
            this.poolNew = (String) value;
            break;
        case TAG_MSGID:
            this.msgId = (Long) value;
            break;
        default:
            break;
        }
        return this;
    }

    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof PullSessionChatReq)) return false;
        PullSessionChatReq other = (PullSessionChatReq) obj;
        return equals(this.sessionId, other.sessionId)
            && equals(this.userId, other.userId)
            && equals(this.userType, other.userType)
            && equals(this.poolNew, other.poolNew)
            && equals(this.msgId, other.msgId);
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Example: with only userType "a" and msgId 7L set, the steps give 0, 0, 97, then 97 *
            // 37 = 3589, then 3589 * 37 + 7 = 132,800.
            result = this.sessionId != null ? this.sessionId.hashCode() : 0;
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 37 + (this.userType != null ? this.userType.hashCode() : 0);
            result = result * 37 + (this.poolNew != null ? this.poolNew.hashCode() : 0);
            result = result * 37 + (this.msgId != null ? this.msgId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}

/*
 * Request to send a private message: a client message id, the receiver, a template code with its
 * template data, and a business type, all stored as strings. The request is filled by tag through
 * fillTagValue or copied from another request. equals and hashCode cover all five fields in tag
 * order, so two requests built separately with the same values match.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class PrivateMessageReq extends Message
{

    /**
     * 客户端消息id
     */
    public static final String DEFAULT_CLIENTMSGID = "";

    public static final int TAG_CLIENTMSGID = 1;

    /**
     * Null until set; equals treats two null ids as equal, so requests without one still compare
     * by their other fields.
     */
    public String clientMsgId;

    /**
     * 接收者id
     */
    public static final String DEFAULT_RECEIVERID = "";

    public static final int TAG_RECEIVERID = 2;

    public String receiverId;

    /**
     * 对应模板code
     */
    public static final String DEFAULT_TEMPLATECODE = "";

    public static final int TAG_TEMPLATECODE = 3;

    public String templateCode;

    /**
     * 对应模板参数
     */
    public static final String DEFAULT_TEMPLATEDATA = "";

    public static final int TAG_TEMPLATEDATA = 4;

    public String templateData;

    /**
     * 业务类型
     */
    public static final String DEFAULT_BIZTYPE = "";

    public static final int TAG_BIZTYPE = 5;

    public String bizType;

    public PrivateMessageReq()
    {
    }

    /**
     * Shares the five string references with the source; a null source yields a request with all
     * fields null.
     */
    public PrivateMessageReq(PrivateMessageReq other)
    {
        super();
        if (other == null) return;
        this.clientMsgId = other.clientMsgId;
        this.receiverId = other.receiverId;
        this.templateCode = other.templateCode;
        this.templateData = other.templateData;
        this.bizType = other.bizType;
    }

    /**
     * Tag numbers 1 to 5 select clientMsgId, receiverId, templateCode, templateData and bizType in
     * that order, and any other number is ignored. Each value is cast to String, so a value of
     * another type throws ClassCastException and null clears the field.
     */
    public PrivateMessageReq fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case TAG_CLIENTMSGID:
            this.clientMsgId = (String) value;
            break;
        case TAG_RECEIVERID:
            this.receiverId = (String) value;
            break;
        case TAG_TEMPLATECODE:
            this.templateCode = (String) value;
            break;
        case TAG_TEMPLATEDATA:
            this.templateData = (String) value;
            break;
        case TAG_BIZTYPE:
            this.bizType = (String) value;
            break;
        default:
            break;
        }
        return this;
    }

    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof PrivateMessageReq)) return false;
        PrivateMessageReq other = (PrivateMessageReq) obj;
        return equals(this.clientMsgId, other.clientMsgId)
            && equals(this.receiverId, other.receiverId)
            && equals(this.templateCode, other.templateCode)
            && equals(this.templateData, other.templateData)
            && equals(this.bizType, other.bizType);
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Example: clientMsgId "a" with the other four null gives 97 * 37^4 = 97 * 1,874,161 =
            // 181,793,617. The result is stored in the inherited hashCode field, so later field
            // assignments do not change it.
            result = this.clientMsgId != null ? this.clientMsgId.hashCode() : 0;
            result = result * 37 + (this.receiverId != null ? this.receiverId.hashCode() : 0);
            result = result * 37 + (this.templateCode != null ? this.templateCode.hashCode() : 0);
            result = result * 37 + (this.templateData != null ? this.templateData.hashCode() : 0);
            result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}

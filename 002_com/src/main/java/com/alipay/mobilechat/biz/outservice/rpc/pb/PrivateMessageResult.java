/*
 * Result of sending a private message: an Integer result status, a memo, the Long message id,
 * display tips and a message index. It is filled tag by tag through fillTagValue or copied field
 * by field. equals and hashCode run over all five fields in tag order, and the hash is cached
 * after the first call.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class PrivateMessageResult extends Message
{

    /**
     * 消息处理结果
     */
    public static final Integer DEFAULT_RESULTSTATUS = 109;

    public static final int TAG_RESULTSTATUS = 1;

    public Integer resultStatus;

    /**
     * 备注
     */
    public static final String DEFAULT_MEMO = "";

    public static final int TAG_MEMO = 2;

    public String memo;

    /**
     * 消息id
     */
    public static final Long DEFAULT_MSGID = 0L;

    public static final int TAG_MSGID = 3;

    /**
     * msgId is a Long while msgIndex is a String, so fillTagValue needs a Long for tag 3 and a
     * String for tag 5.
     */
    public Long msgId;

    /**
     * 展示提示
     */
    public static final String DEFAULT_DIPLAYTIPS = "";

    public static final int TAG_DIPLAYTIPS = 4;

    public String diplayTips;

    /**
     * 消息索引点id
     */
    public static final String DEFAULT_MSGINDEX = "";

    public static final int TAG_MSGINDEX = 5;

    public String msgIndex;

    public PrivateMessageResult()
    {
    }

    /**
     * Copies the five field references; a null source leaves all of them null.
     */
    public PrivateMessageResult(PrivateMessageResult other)
    {
        super();
        if (other == null) return;
        this.resultStatus = other.resultStatus;
        this.memo = other.memo;
        this.msgId = other.msgId;
        this.diplayTips = other.diplayTips;
        this.msgIndex = other.msgIndex;
    }

    /**
     * Each case casts value to the field's declared type and stores it. Tags outside 1 to 5 are
     * ignored, and the object itself is returned for chaining.
     */
    public PrivateMessageResult fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case TAG_RESULTSTATUS:
            this.resultStatus = (Integer) value;
            break;
        case TAG_MEMO:
            this.memo = (String) value;
            break;
        case TAG_MSGID:
            this.msgId = (Long) value;
            break;
        case TAG_DIPLAYTIPS:
            this.diplayTips = (String) value;
            break;
        case TAG_MSGINDEX:
            this.msgIndex = (String) value;
            break;
        default:
            break;
        }
        return this;
    }

    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof PrivateMessageResult)) return false;
        PrivateMessageResult other = (PrivateMessageResult) obj;
        return equals(this.resultStatus, other.resultStatus)
            && equals(this.memo, other.memo)
            && equals(this.msgId, other.msgId)
            && equals(this.diplayTips, other.diplayTips)
            && equals(this.msgIndex, other.msgIndex);
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
            // Long.hashCode folds the high 32 bits into the low 32, so a small non-negative msgId
            // hashes to itself. Example: resultStatus 1, msgId 2 and the rest null give (1 * 37 +
            // 0) * 37 + 2 = 1371, then 1371 * 37 * 37 = 1,876,899.
            result = result * 37 + (this.msgId != null ? this.msgId.hashCode() : 0);
            result = result * 37 + (this.diplayTips != null ? this.diplayTips.hashCode() : 0);
            result = result * 37 + (this.msgIndex != null ? this.msgIndex.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}

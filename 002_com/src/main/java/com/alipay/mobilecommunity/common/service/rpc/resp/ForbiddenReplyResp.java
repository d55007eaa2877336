/*
 * Holds a reply made of a status string and a memo, filled either by copying another instance or
 * field by field through fillTagValue with tags 1 and 2. Equality and the hash both cover these
 * two fields, and the hash is cached after its first computation, so all fields should be filled
 * before hashCode is first called.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class ForbiddenReplyResp extends Message
{
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    public ForbiddenReplyResp()
    {
    }

    public ForbiddenReplyResp(ForbiddenReplyResp source)
    {
        super();
        if (source == null)
            return;
        this.resultStatus = source.resultStatus;
        this.memo = source.memo;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof ForbiddenReplyResp))
            return false;
        ForbiddenReplyResp resp = (ForbiddenReplyResp)other;
        return equals(this.resultStatus, resp.resultStatus) && equals(this.memo, resp.memo);
    }

    /**
     * Unknown tags are ignored, and a non-String value throws ClassCastException. Returns this so
     * several fills can be chained.
     */
    public final ForbiddenReplyResp fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.resultStatus = ((String)value);
            break;
        case 2:
            this.memo = ((String)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // A stored zero marks the cache as empty. For example, status "a" (String hash 97) with a
        // null memo gives 97*37+0 = 3589, which is then kept.
        int result = this.hashCode;
        if (result != 0)
            return result;
        result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

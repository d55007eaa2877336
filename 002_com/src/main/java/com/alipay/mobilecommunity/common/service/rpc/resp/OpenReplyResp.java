/*
 * Holds a status string (tag 1) and a memo (tag 2), filled by copying or through fillTagValue.
 * Equality compares both fields, and the hash is the status hash times 37 plus the memo hash,
 * cached after the first call.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class OpenReplyResp extends Message
{
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    public OpenReplyResp()
    {
    }

    /**
     * Both String fields are shared with the source; a null source leaves them null.
     */
    public OpenReplyResp(OpenReplyResp source)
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
        if (!(other instanceof OpenReplyResp))
            return false;
        OpenReplyResp resp = (OpenReplyResp)other;
        return equals(this.resultStatus, resp.resultStatus) && equals(this.memo, resp.memo);
    }

    /**
     * Sets at most one field and returns this, so several tags can be applied in a chain.
     */
    public final OpenReplyResp fillTagValue(int tag, Object value)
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
        // For status "a" and memo "b" this gives 97*37+98 = 3687, which is stored for later calls.
        // A result of 0 is never treated as cached.
        int result = this.hashCode;
        if (result != 0)
            return result;
        result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

/*
 * Carries a status string and a memo, set by the copy constructor or by fillTagValue with tags 1
 * and 2. equals and hashCode both cover exactly these two fields, and the hash is kept in the
 * inherited hashCode field once computed.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class LeaveWallResp extends Message
{
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    public LeaveWallResp()
    {
    }

    /**
     * With a null source nothing is copied and both fields stay null.
     */
    public LeaveWallResp(LeaveWallResp source)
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
        if (!(other instanceof LeaveWallResp))
            return false;
        LeaveWallResp resp = (LeaveWallResp)other;
        return equals(this.resultStatus, resp.resultStatus) && equals(this.memo, resp.memo);
    }

    public final LeaveWallResp fillTagValue(int tag, Object value)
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
        // A stored 0 counts as not computed. The cache is written only here, so fillTagValue calls
        // made after the first hash leave that earlier value in place.
        int result = this.hashCode;
        if (result != 0)
            return result;
        result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

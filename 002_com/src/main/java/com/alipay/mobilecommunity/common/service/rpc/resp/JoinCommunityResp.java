/*
 * Holds a join result with a status, a memo, an action URL and an action text, filled by copy or
 * through fillTagValue with tags 1 to 4. Equality compares all four fields in tag order, and
 * hashCode folds them in the same order with multiplier 37 and caches the result. Filling must
 * therefore finish before the first hash is taken.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class JoinCommunityResp extends Message
{
    public static final String DEFAULT_ACTIONTEXT = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_ACTIONTEXT = 4;
    public static final int TAG_ACTIONURL = 3;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String actionText;
    public String actionUrl;
    public String memo;
    public String resultStatus;

    public JoinCommunityResp()
    {
    }

    /**
     * A null source gives an all-null message; otherwise the four String references are taken over
     * unchanged.
     */
    public JoinCommunityResp(JoinCommunityResp source)
    {
        super();
        if (source == null)
            return;
        this.resultStatus = source.resultStatus;
        this.memo = source.memo;
        this.actionUrl = source.actionUrl;
        this.actionText = source.actionText;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof JoinCommunityResp))
            return false;
        JoinCommunityResp resp = (JoinCommunityResp)other;
        return equals(this.resultStatus, resp.resultStatus) && equals(this.memo, resp.memo) && equals(this.actionUrl, resp.actionUrl) && equals(this.actionText, resp.actionText);
    }

    /**
     * Each case matches one TAG_ constant, and any other tag falls through to default and changes
     * nothing. Casting a non-String value throws ClassCastException.
     */
    public final JoinCommunityResp fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.resultStatus = ((String)value);
            break;
        case 2:
            this.memo = ((String)value);
            break;
        case 3:
            this.actionUrl = ((String)value);
            break;
        case 4:
            this.actionText = ((String)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Null fields count as 0, so with only actionText set to "a" the result is
        // ((0*37+0)*37+0)*37+97 = 97. An all-null message hashes to 0 and is recomputed on each
        // call.
        int result = this.hashCode;
        if (result != 0)
            return result;
        result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
        result = result * 37 + (this.actionText != null ? this.actionText.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

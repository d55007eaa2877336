/*
 * Holds a status, a memo, a Feed and a retry flag under tags 1, 3, 4 and 5; no case for tag 2
 * exists in fillTagValue. The static block sets DEFAULT_RETRY to false. equals and the cached
 * hashCode cover all four fields in the same order, and the Feed is hashed through its own
 * hashCode.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.squareup.wire.Message;

public final class PublishFeedResp extends Message
{
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Boolean DEFAULT_RETRY;
    public static final int TAG_MEMO = 3;
    public static final int TAG_MOCKFEED = 4;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_RETRY = 5;
    public String memo;
    public Feed mockFeed;
    public String resultStatus;
    public Boolean retry;

    static
    {
        DEFAULT_RETRY = Boolean.valueOf(false);
    }

    public PublishFeedResp()
    {
    }

    /**
     * mockFeed is copied by reference, so the copy and the source share one Feed object. A null
     * source leaves every field null.
     */
    public PublishFeedResp(PublishFeedResp source)
    {
        super();
        if (source == null)
            return;
        this.resultStatus = source.resultStatus;
        this.memo = source.memo;
        this.mockFeed = source.mockFeed;
        this.retry = source.retry;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof PublishFeedResp))
            return false;
        PublishFeedResp resp = (PublishFeedResp)other;
        return equals(this.resultStatus, resp.resultStatus) && equals(this.memo, resp.memo) && equals(this.mockFeed, resp.mockFeed) && equals(this.retry, resp.retry);
    }

    /**
     * Tag 2 falls into default and is ignored, as is any unknown tag. A value of the wrong type
     * throws ClassCastException.
     */
    public final PublishFeedResp fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.resultStatus = ((String)value);
            break;
        case 3:
            this.memo = ((String)value);
            break;
        case 4:
            this.mockFeed = ((Feed)value);
            break;
        case 5:
            this.retry = ((Boolean)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // With only retry set to false, Boolean.hashCode gives 1237, so the result is 1237 and it
        // is cached in the inherited field. All-null fields hash to 0 and are not cached.
        int result = this.hashCode;
        if (result != 0)
            return result;
        result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        result = result * 37 + (this.mockFeed != null ? this.mockFeed.hashCode() : 0);
        result = result * 37 + (this.retry != null ? this.retry.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

/*
 * Holds a two-field Wire protobuf request: a marketing id under tag 1 and a newsfeed type under
 * tag 2. It is filled by the copy constructor or by chained fillTagValue calls. equals and
 * hashCode cover both fields, and the hash is cached in the inherited hashCode field after the
 * first computation.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetCampaignReqPB extends Message
{
    public static final String DEFAULT_MARKETINGID = "";
    public static final String DEFAULT_NEWSFEEDTYPE = "";
    /**
     * These numbers reappear as literal case labels in fillTagValue, so the two must change
     * together.
     */
    public static final int TAG_MARKETINGID = 1;
    public static final int TAG_NEWSFEEDTYPE = 2;
    public String marketingId;
    public String newsfeedType;

    public GetCampaignReqPB()
    {
    }

    public GetCampaignReqPB(GetCampaignReqPB builder)
    {
        super();

        if (builder == null)
        {
            return;
        }

        marketingId = builder.marketingId;
        newsfeedType = builder.newsfeedType;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;

        if (other == this)
        {
            return isEqual;
        }

        if (!(other instanceof GetCampaignReqPB))
        {
            isEqual = false;
        }
        else
        {
            GetCampaignReqPB that = (GetCampaignReqPB) other;

            if ((!equals(marketingId, that.marketingId)) || (!equals(newsfeedType, that.newsfeedType)))
            {
                isEqual = false;
            }
        }

        return isEqual;
    }

    /**
     * Tags other than 1 and 2 are ignored. A null value clears its field, since casting null
     * succeeds.
     */
    public final GetCampaignReqPB fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
            case 1:
                marketingId = ((String) value);

                break;
            case 2:
                newsfeedType = ((String) value);

                break;
        }

        return this;
    }

    @Override
    public final int hashCode()
    {
        Object unusedRef = null;
        int i = hashCode;

        // A cached 0 means not yet computed, so when both fields are null the hash of 0 is
        // recomputed on each call.
        if (i == 0)
        {
            i = 0;

            int j;

            if (marketingId != null)
            {
                j = marketingId.hashCode();
            }
            else
            {
                j = 0;
            }

            // For example, marketingId "a" (hash 97) with a null newsfeedType gives 97*37 + 0 =
            // 3589.
            i = j * 37;

            if (newsfeedType != null)
            {
                j = newsfeedType.hashCode();
            }
            else
            {
                j = 0;
            }

            i += j;
            hashCode = i;
        }

        return i;
    }

}

/*
 * Holds one Wire protobuf response with five fields: a result object, a feed list, a has-more
 * flag, a last feed id and a system time, under tags 1 to 5. Values arrive in one of two ways. The
 * copy constructor takes them from another instance, and fillTagValue sets one tag at a time and
 * returns this so calls can chain. equals and hashCode both cover all five fields, and hashCode
 * caches its result in the inherited hashCode field, so the fields should be settled before the
 * first hashCode call.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FetchNewLifeCirclePBResp extends Message
{
    public static final List DEFAULT_FEEDLIST = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final String DEFAULT_LASTFEEDID = "";
    public static final Long DEFAULT_SYSTEMTIME = 0L;
    /**
     * The tag numbers are repeated as literals in the fillTagValue switch, so changing one here
     * means changing the matching case too.
     */
    public static final int TAG_FEEDLIST = 2;
    public static final int TAG_HASMORE = 3;
    public static final int TAG_LASTFEEDID = 4;
    public static final int TAG_RESULT = 1;
    public static final int TAG_SYSTEMTIME = 5;
    public LFCPBRpcResult result;
    public List feedList;
    public Boolean hasMore;
    public String lastFeedId;
    public Long systemTime;

    public FetchNewLifeCirclePBResp()
    {
    }

    public FetchNewLifeCirclePBResp(FetchNewLifeCirclePBResp builder)
    {
        super();

        // A null source leaves every field null instead of throwing.
        if (builder == null)
        {
            return;
        }

        result = builder.result;
        feedList = copyOf(builder.feedList);
        hasMore = builder.hasMore;
        lastFeedId = builder.lastFeedId;
        systemTime = builder.systemTime;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;

        if (other == this)
        {
            return isEqual;
        }

        if (!(other instanceof FetchNewLifeCirclePBResp))
        {
            isEqual = false;
        }
        else
        {
            FetchNewLifeCirclePBResp that = (FetchNewLifeCirclePBResp) other;

            // Compares field by field with the two-argument equals inherited from Message, and
            // stops at the first mismatch.
            if ((!equals(result, that.result)) || (!equals(feedList, that.feedList)) || (!equals(hasMore, that.hasMore)) || (!equals(lastFeedId, that.lastFeedId)) || (!equals(systemTime, that.systemTime)))
            {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public final FetchNewLifeCirclePBResp fillTagValue(int tag, Object value)
    {
        // Tags outside 1 to 5 change nothing. A value of the wrong type for its tag throws
        // ClassCastException at the cast.
        switch (tag)
        {
            case 1:
                result = ((LFCPBRpcResult) value);

                break;
            case 2:
                feedList = immutableCopyOf((List) value);

                break;
            case 3:
                hasMore = ((Boolean) value);

                break;
            case 4:
                lastFeedId = ((String) value);

                break;
            case 5:
                systemTime = ((Long) value);

                break;
        }

        return this;
    }

    @Override
    public final int hashCode()
    {
        Object unusedRef = null;
        int i = hashCode;

        // Zero means the hash has not been computed yet, so a state whose hash really is 0 is
        // recomputed on every call.
        if (i == 0)
        {
            i = 0;

            int j;

            if (result != null)
            {
                j = result.hashCode();
            }
            else
            {
                j = 0;
            }

            i = j * 37;

            if (feedList != null)
            {
                j = feedList.hashCode();
            }
            else
            {
                // A null feed list contributes 1, while the other null fields contribute 0. With
                // all five fields null the result is (0*37+1)*37*37*37 = 50653.
                j = 1;
            }

            i = (j + i) * 37;

            if (hasMore != null)
            {
                j = hasMore.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (lastFeedId != null)
            {
                j = lastFeedId.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (systemTime != null)
            {
                j = systemTime.hashCode();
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

/*
 * Wraps one Long timestamp under tag 6 as a Wire message, compared and hashed by that timestamp
 * alone.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.squareup.wire.Message;

public final class RedPointPB extends Message
{

    public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
    public static final int TAG_TIMESTAMP = 6;
    public Long timestamp;

    public RedPointPB()
    {
    }

    public RedPointPB(RedPointPB redpointpb)
    {
        super();
        if (redpointpb != null)
        {
            timestamp = redpointpb.timestamp;
        }
    }

    /**
     * The same instance is equal, and null or another type is not; otherwise the result is the
     * inherited two-argument equals on the two timestamps.
     */
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof RedPointPB))
        {
            return false;
        }
        obj = (RedPointPB)obj;
        return equals(timestamp, ((RedPointPB) (obj)).timestamp);
    }

    /**
     * Tag 6 casts obj to Long, so any other type throws ClassCastException; every other tag leaves
     * the message as it is.
     */
    public final RedPointPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 6: // '\006'
            timestamp = (Long)obj;
            break;
        }
        return this;
    }

    /**
     * Returns timestamp.hashCode(), which is 7 for 7L, or 0 when the timestamp is null. A result
     * of 0 is stored but still reads as not yet computed, so it is worked out again on the next
     * call.
     */
    public final int hashCode()
    {
        int i = hashCode;
        int j = i;
        if (i == 0)
        {
            if (timestamp != null)
            {
                i = timestamp.hashCode();
            } else
            {
                i = 0;
            }
            j = i;
            hashCode = j;
        }
        return j;
    }
}

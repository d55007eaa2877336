/*
 * Wire message that stores string pairs as a repeated entries list on tag 1. No lookup or
 * deduplication happens here, so order and duplicate keys are kept as supplied. Equality and the
 * cached hash depend only on that list.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message
{

    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List entries;

    public MapStringString()
    {
    }

    public MapStringString(MapStringString message)
    {
        super();
        if (message != null)
        {
            // Filled through the inherited copyOf; a null source keeps entries null.
            entries = copyOf(message.entries);
        }
    }

    @Override
    public final boolean equals(Object message)
    {
        if (message == this)
        {
            return true;
        }
        if (!(message instanceof MapStringString))
        {
            return false;
        } else
        {
            return equals(entries, ((MapStringString)message).entries);
        }
    }

    public final MapStringString fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            // Tag 1 casts obj to a raw List and stores the result of the inherited
            // immutableCopyOf. Any other tag is ignored.
            entries = immutableCopyOf((List)obj);
            break;

        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int j = hashCode;
        if (j == 0)
        {
            int i;
            if (entries != null)
            {
                i = entries.hashCode();
            } else
            {
                // A null list hashes to 1, which is non-zero and so cached. Under the List
                // contract an empty list also hashes to 1.
                i = 1;
            }
            j = i;
            hashCode = j;
        }
        return j;
    }
}

/*
 * Wire message whose only field is a repeated list of entries on tag 1. Nothing here merges
 * duplicate keys or looks entries up by key; the list keeps whatever order and content it was
 * given. equals and the cached hash depend on entries alone.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringCampPrizeBudgetInfoRpcPB extends Message
{

    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List entries;

    public MapStringCampPrizeBudgetInfoRpcPB()
    {
    }

    public MapStringCampPrizeBudgetInfoRpcPB(MapStringCampPrizeBudgetInfoRpcPB message)
    {
        super();
        if (message != null)
        {
            // Builds entries through the inherited copyOf; a null source message leaves entries
            // null.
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
        if (!(message instanceof MapStringCampPrizeBudgetInfoRpcPB))
        {
            return false;
        } else
        {
            return equals(entries, ((MapStringCampPrizeBudgetInfoRpcPB)message).entries);
        }
    }

    public final MapStringCampPrizeBudgetInfoRpcPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            // Tag 1 must carry a List, which passes through the inherited immutableCopyOf before
            // it is stored. Other tags are ignored.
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
                // A null list hashes to 1 so the cache takes hold. Because an empty list also
                // hashes to 1 under the List contract, null and empty entries collide in hash but
                // not in equals.
                i = 1;
            }
            j = i;
            hashCode = j;
        }
        return j;
    }
}

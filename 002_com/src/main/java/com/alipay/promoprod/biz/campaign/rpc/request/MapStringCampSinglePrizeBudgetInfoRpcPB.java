/*
 * Wire message with one repeated field, entries, on tag 1, read and set as a raw List. Despite the
 * map-like name, the code keeps a plain list, so duplicate keys and their order stay as supplied.
 * Equality and the cached hash come from entries alone.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringCampSinglePrizeBudgetInfoRpcPB extends Message
{

    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List entries;

    public MapStringCampSinglePrizeBudgetInfoRpcPB()
    {
    }

    public MapStringCampSinglePrizeBudgetInfoRpcPB(MapStringCampSinglePrizeBudgetInfoRpcPB message)
    {
        super();
        if (message != null)
        {
            // Entries come through the inherited copyOf; when the source is null, entries stays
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
        if (!(message instanceof MapStringCampSinglePrizeBudgetInfoRpcPB))
        {
            return false;
        } else
        {
            return equals(entries, ((MapStringCampSinglePrizeBudgetInfoRpcPB)message).entries);
        }
    }

    public final MapStringCampSinglePrizeBudgetInfoRpcPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            // Only tag 1 is handled: obj is cast to List and passed through the inherited
            // immutableCopyOf. A non-List throws ClassCastException, and other tags do nothing.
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
                // Null entries hash to 1 rather than 0, so the value is cached. An empty list also
                // gives 1, so null and empty share a hash while equals tells them apart.
                i = 1;
            }
            j = i;
            hashCode = j;
        }
        return j;
    }
}

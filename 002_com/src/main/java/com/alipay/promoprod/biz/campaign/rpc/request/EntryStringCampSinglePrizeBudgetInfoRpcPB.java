/*
 * Wire message for a single key/value pair: a string key on tag 1 and a
 * CampSinglePrizeBudgetInfoRpcPB value on tag 2. fillTagValue assigns each tag, and equals and
 * hashCode use both fields. The hash is stored in the inherited hashCode field once it is
 * non-zero.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.alipay.promoprod.biz.campaign.rpc.response.CampSinglePrizeBudgetInfoRpcPB;
import com.squareup.wire.Message;

public final class EntryStringCampSinglePrizeBudgetInfoRpcPB extends Message
{

    public static final String DEFAULT_KEY = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public CampSinglePrizeBudgetInfoRpcPB value;

    public EntryStringCampSinglePrizeBudgetInfoRpcPB()
    {
    }

    /**
     * Takes key and value references straight from the source, so both messages point at the same
     * value object. Passing null yields an empty pair.
     */
    public EntryStringCampSinglePrizeBudgetInfoRpcPB(EntryStringCampSinglePrizeBudgetInfoRpcPB message)
    {
        super();
        if (message != null)
        {
            key = message.key;
            value = message.value;
        }
    }

    @Override
    public final boolean equals(Object message)
    {
        boolean flag = true;
        if (message != this)
        {
            if (!(message instanceof EntryStringCampSinglePrizeBudgetInfoRpcPB))
            {
                flag = false;
            } else
            {
                message = (EntryStringCampSinglePrizeBudgetInfoRpcPB)message;
                // Key is checked first; the value is compared only when the keys match.
                return equals(key, ((EntryStringCampSinglePrizeBudgetInfoRpcPB) (message)).key) && equals(value, ((EntryStringCampSinglePrizeBudgetInfoRpcPB) (message)).value);
            }
        }
        return flag;
    }

    /**
     * Any tag other than 1 or 2 hits the leading default branch and returns this with nothing
     * changed. A wrong-typed obj throws ClassCastException at the cast.
     */
    public final EntryStringCampSinglePrizeBudgetInfoRpcPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 1:
            key = (String)obj;
            break;

        case 2:
            value = (CampSinglePrizeBudgetInfoRpcPB)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int j = 0;
        int k = hashCode;
        if (k == 0)
        {
            int i;
            if (key != null)
            {
                i = key.hashCode();
            } else
            {
                i = 0;
            }
            // Combines as h(key)*37 + h(value), with nulls as 0. For example, key hash 10 and
            // value hash 5 give 375.
            k = i * 37;
            if (value != null)
            {
                j = value.hashCode();
            }
            k = k + j;
            hashCode = k;
        }
        return k;
    }
}

/*
 * Wire message holding one key/value pair: a string key on tag 1 and a CampPrizeBudgetInfoRpcPB
 * value on tag 2. fillTagValue sets either field, and equals and hashCode combine the two, with
 * the hash cached in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.alipay.promoprod.biz.campaign.rpc.response.CampPrizeBudgetInfoRpcPB;
import com.squareup.wire.Message;

public final class EntryStringCampPrizeBudgetInfoRpcPB extends Message
{

    public static final String DEFAULT_KEY = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public CampPrizeBudgetInfoRpcPB value;

    public EntryStringCampPrizeBudgetInfoRpcPB()
    {
    }

    /**
     * Copies both references, so the value object is shared with the source and not cloned. A null
     * source leaves key and value null.
     */
    public EntryStringCampPrizeBudgetInfoRpcPB(EntryStringCampPrizeBudgetInfoRpcPB message)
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
            if (!(message instanceof EntryStringCampPrizeBudgetInfoRpcPB))
            {
                flag = false;
            } else
            {
                message = (EntryStringCampPrizeBudgetInfoRpcPB)message;
                // Both key and value must match. The value is compared through the inherited
                // null-aware equals, which relies on the value type's own equality.
                return equals(key, ((EntryStringCampPrizeBudgetInfoRpcPB) (message)).key) && equals(value, ((EntryStringCampPrizeBudgetInfoRpcPB) (message)).value);
            }
        }
        return flag;
    }

    /**
     * The default branch comes first but only returns this, so an unknown tag leaves the pair
     * unchanged; listing the cases in another order has no effect.
     */
    public final EntryStringCampPrizeBudgetInfoRpcPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 1:
            key = (String)obj;
            break;

        case 2:
            value = (CampPrizeBudgetInfoRpcPB)obj;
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
            // The hash is h(key)*37 + h(value), with null as 0. A pair with both fields null
            // hashes to 0 and is recomputed on every call.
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

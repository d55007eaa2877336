/*
 * Wire message holding one key/value pair: a string key on tag 1 and a UserAccCampInfoRpcListPB
 * value on tag 2. The two fields are filled by tag through fillTagValue and together decide equals
 * and the cached hashCode.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.alipay.promoprod.biz.campaign.rpc.response.UserAccCampInfoRpcListPB;
import com.squareup.wire.Message;

public final class EntryStringUserAccCampInfoRpcListPB extends Message
{

    public static final String DEFAULT_KEY = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public UserAccCampInfoRpcListPB value;

    public EntryStringUserAccCampInfoRpcListPB()
    {
    }

    /**
     * Field-by-field reference copy, so the value object is shared between copy and source. A null
     * argument leaves both fields null.
     */
    public EntryStringUserAccCampInfoRpcListPB(EntryStringUserAccCampInfoRpcListPB message)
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
            if (!(message instanceof EntryStringUserAccCampInfoRpcListPB))
            {
                flag = false;
            } else
            {
                message = (EntryStringUserAccCampInfoRpcListPB)message;
                // Stops at the key if it differs; otherwise the value decides, through its own
                // equality.
                return equals(key, ((EntryStringUserAccCampInfoRpcListPB) (message)).key) && equals(value, ((EntryStringUserAccCampInfoRpcListPB) (message)).value);
            }
        }
        return flag;
    }

    /**
     * Unknown tags return this at once from the default branch. Tag 2 requires a
     * UserAccCampInfoRpcListPB, or the cast throws ClassCastException.
     */
    public final EntryStringUserAccCampInfoRpcListPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 1:
            key = (String)obj;
            break;

        case 2:
            value = (UserAccCampInfoRpcListPB)obj;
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
            // Key hash times 37 plus value hash, nulls as 0; key hash 2 with a null value gives
            // 74, which is then cached.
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

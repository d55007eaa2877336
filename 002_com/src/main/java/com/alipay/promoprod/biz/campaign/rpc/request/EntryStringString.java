/*
 * Wire message pairing a string key on tag 1 with a string value on tag 2. fillTagValue sets
 * either field by tag, and equals and hashCode cover both, with the hash cached in the inherited
 * hashCode field.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class EntryStringString extends Message
{

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public EntryStringString()
    {
    }

    /**
     * Copies key and value from the source when it is non-null; otherwise both stay null.
     */
    public EntryStringString(EntryStringString message)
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
            if (!(message instanceof EntryStringString))
            {
                flag = false;
            } else
            {
                message = (EntryStringString)message;
                // Equal only when key and value both match under the inherited null-aware
                // comparison.
                return equals(key, ((EntryStringString) (message)).key) && equals(value, ((EntryStringString) (message)).value);
            }
        }
        return flag;
    }

    /**
     * An unrecognized tag falls to the default branch and returns this unchanged; tags 1 and 2
     * cast obj to String before storing it.
     */
    public final EntryStringString fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 1:
            key = (String)obj;
            break;

        case 2:
            value = (String)obj;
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
            // The hash is h(key)*37 + h(value); an empty pair, or any pair that sums to 0, is not
            // cached and gets recomputed.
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

/*
 * Holds one key string and one val string, which fillTagValue sets with tags 1 and 2. equals and
 * hashCode both take both strings into account.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OMap extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VAL = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VAL = 2;

    public String key;

    public String val;

    public O2OMap() {}

    /**
     * A null source leaves both key and val unset.
     */
    public O2OMap(O2OMap o2OMap) {
        super();
        if(o2OMap != null) {
            key = o2OMap.key;
            val = o2OMap.val;
        }
    }

    /**
     * Tag 1 sets key and tag 2 sets val. Other tags are ignored, and this is returned for
     * chaining.
     */
    public final O2OMap fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;
            case TAG_KEY:
                key = (String)obj;
                break;
            case TAG_VAL:
                val = (String)obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this) {
            if (!(obj instanceof O2OMap)) {
                flag = false;
            } else {
                O2OMap o2OMap = (O2OMap) obj;
                if (!equals(key, o2OMap.key) || !equals(val, o2OMap.val))
                    flag = false;
            }
        }
        return flag;
    }

    /**
     * Caches a non-zero result. Example: key "a" with val null gives j = 97, then i = 0 + 97 * 37
     * = 3589. Swapping the two values gives 97 instead, so the order of the fields matters.
     */
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int j = 0;
            int k;
            int l;
            if(key != null)
                k = key.hashCode();
            else
                k = 0;
            j = k + j * 37;
            if(val != null)
                l = val.hashCode();
            else
                l = 0;
            i = l + j * 37;
            hashCode = i;
        }
        return i;
    }
}

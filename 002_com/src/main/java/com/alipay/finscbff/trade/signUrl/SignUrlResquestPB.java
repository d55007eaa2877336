/*
 * Holds the request for a sign-URL call as a Wire protobuf message with three nullable String
 * fields: instId, stockParam and sceneType. Values are set directly or by tag number through
 * fillTagValue. equals and hashCode both use all three fields, and the hash is cached after its
 * first nonzero computation.
 */
package com.alipay.finscbff.trade.signUrl;

import com.squareup.wire.Message;

public final class SignUrlResquestPB extends Message
{

    public static final int TAG_INSTID = 1;
    public static final int TAG_SCENETYPE = 3;
    public static final int TAG_STOCKPARAM = 2;
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_STOCKPARAM = "";
    public static final String DEFAULT_SCENETYPE = "";

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof SignUrlResquestPB))
        {
            return false;
        } else
        {
            SignUrlResquestPB other = (SignUrlResquestPB)obj;
            // All three fields must match under the inherited two-argument equals helper; null and
            // other types were already rejected above.
            return equals(instId, other.instId) && equals(stockParam, other.stockParam) && equals(sceneType, other.sceneType);
        }
    }

    /**
     * Tag 1 sets instId, 2 sets stockParam and 3 sets sceneType, and any other tag is ignored. A
     * non-String value throws ClassCastException, and this is returned for chaining.
     */
    public final SignUrlResquestPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1: // '\001'
            instId = (String)obj;
            break;

        case 2: // '\002'
            stockParam = (String)obj;
            break;

        case 3: // '\003'
            sceneType = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int i = 0;
        Object obj = null;
        int j = hashCode;
        // returns the cached value when it has already been computed
        int k = j;
        // A cached zero counts as not computed, so an all-null request is rehashed on every call.
        if(j == 0)
        {
            int l;
            int i1;
            if(instId != null)
                l = instId.hashCode();
            else
                l = 0;
            // Computes (instId*37 + stockParam)*37 + sceneType, with a null field counting as 0.
            // With only stockParam = "a" (hash 97) set, the result is (97 + 0)*37 + 0 = 3589.
            i1 = l * 37;
            if(stockParam != null)
                l = stockParam.hashCode();
            else
                l = 0;
            l = (l + i1) * 37;
            k = i;
            if(sceneType != null)
                k = sceneType.hashCode();
            j = k + l;
            hashCode = j;
            k = j;
        }
        return k;
    }

    public SignUrlResquestPB()
    {
    }

    /**
     * Copies the three field references; a null other leaves all three fields null.
     */
    public SignUrlResquestPB(SignUrlResquestPB other)
    {
        super();
        if(other != null)
        {
            instId = other.instId;
            stockParam = other.stockParam;
            sceneType = other.sceneType;
        }
    }

    public String instId;
    public String stockParam;
    public String sceneType;
}

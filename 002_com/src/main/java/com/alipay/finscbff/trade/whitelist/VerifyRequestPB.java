/*
 * Carries a whitelist verify request as a Wire protobuf message with three nullable String fields:
 * marketType, stockType and subType. fillTagValue sets a field by its tag number. equals and
 * hashCode both use all three fields, so equal requests hash alike, and the hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.finscbff.trade.whitelist;

import com.squareup.wire.Message;

public final class VerifyRequestPB extends Message
{
    public static final int TAG_MARKETTYPE = 1;
    public static final int TAG_STOCKTYPE = 2;
    public static final String DEFAULT_MARKETTYPE = "";
    public static final String DEFAULT_STOCKTYPE = "";
    public static final String DEFAULT_SUBTYPE = "";
	public static final int TAG_SUBTYPE = 3;
	
    public VerifyRequestPB()
    {
    }

    /**
     * Copies marketType, stockType and subType by reference. A null other gives a request with all
     * three fields null.
     */
    public VerifyRequestPB(VerifyRequestPB other)
    {
        super();
        if(other != null)
        {
            marketType = other.marketType;
            stockType = other.stockType;
            subType = other.subType;
        }
    }
    
	@Override
	public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof VerifyRequestPB))
        {
            return false;
        } else
        {
        	VerifyRequestPB other = (VerifyRequestPB)obj;
            // Requests are equal only when all three fields match under the inherited helper, null
            // matching null.
            return equals(marketType, other.marketType)
            		&& equals(stockType, other.stockType)
            		&&equals(subType, other.subType);
        }
    }

	/**
	 * Tags 1, 2 and 3 set marketType, stockType and subType. Other tags are ignored, a non-String
	 * value throws ClassCastException, and this is returned for chaining.
	 */
	public final VerifyRequestPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1: // '\001'
            marketType = (String)obj;
            break;

        case 2: // '\002'
            stockType = (String)obj;
            break;

        case 3: // '\003'
            subType = (String)obj;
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
        if(j == 0)
        {
            // Computes (marketType*37 + stockType)*37 + subType, with nulls as 0. Only marketType
            // = "a" (hash 97) gives 97*37*37 = 132793, while only subType = "b" gives 98.
            if(marketType != null)
                j = marketType.hashCode();
            else
                j = 0;
            j *= 37;
            if(stockType != null)
                k = stockType.hashCode();
            else
                k = 0;
            k = (k + j) * 37;
            if(subType != null)
            	i = subType.hashCode();
            else
                i = 0;
            hashCode = k + i;
            k = hashCode;
        }
        return k;
    }


	public String marketType;
	public String stockType;
	public String subType;
}

/*
 * Pairs a shop name with an address as a two-field Wire message, set by tag through fillTagValue,
 * cloned by the copy constructor, and compared and hashed on both strings.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class NaviCardInfoPB extends Message
{

    public static final String DEFAULT_LOCALSHOPNAME = "";
    public static final String DEFAULT_LOCALADDRESS = "";

    public static final int TAG_LOCALSHOPNAME = 1;
    public static final int TAG_LOCALADDRESS = 2;

    public String localShopName;

    public String localAddress;

    public NaviCardInfoPB()
    {
    }

    public NaviCardInfoPB(NaviCardInfoPB navicardinfopb)
    {
        super();
        if (navicardinfopb != null)
        {
            localShopName = navicardinfopb.localShopName;
            localAddress = navicardinfopb.localAddress;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof NaviCardInfoPB))
                return false;
            NaviCardInfoPB navicardinfopb = (NaviCardInfoPB)obj;
            if (!equals(localShopName, navicardinfopb.localShopName) || !equals(localAddress, navicardinfopb.localAddress))
                return false;
        }
        return true;
    }

    /**
     * Other tags are ignored, a non-String value throws ClassCastException at the cast, and the
     * method returns this for chaining.
     */
    public final NaviCardInfoPB fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            localShopName = (String)value;
            break;

        case 2:
            localAddress = (String)value;
            break;

        default:
            break;
        }
        return this;
    }

    /**
     * With both fields null the result is 0*37+0 = 0, which looks like an empty cache, so that
     * case is recomputed on every call. Any nonzero result is stored, and later field changes are
     * not seen.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = localShopName != null ? localShopName.hashCode() : 0;
            result = result * 37 + (localAddress != null ? localAddress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

/*
 * Models one navigation entry, a name with an image link and a target link, as a Wire message
 * whose three strings are set by tag in fillTagValue and covered fully by equals and hashCode.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class NavigationPB extends Message {
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_URL = "";

    public static final int TAG_NAME = 1;
    public static final int TAG_IMAGEURL = 2;
    public static final int TAG_URL = 3;

    public String name;
    public String imageUrl;
    public String url;

    public NavigationPB()
    {
    }

    /**
     * A null source leaves all three fields null. Values are shared because strings are immutable.
     */
    public NavigationPB(NavigationPB navigationpb)
    {
        super();
        if (navigationpb != null)
        {
            name = navigationpb.name;
            imageUrl = navigationpb.imageUrl;
            url = navigationpb.url;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof NavigationPB))
                return false;
            NavigationPB navigationpb = (NavigationPB)obj;
            if (!equals(name, navigationpb.name) || !equals(imageUrl, navigationpb.imageUrl) || !equals(url, navigationpb.url))
                return false;
        }
        return true;
    }

    /**
     * Tags other than 1 to 3 do nothing, and the method still returns this.
     */
    public final NavigationPB fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            name = (String)value;
            break;

        case 2:
            imageUrl = (String)value;
            break;

        case 3:
            url = (String)value;
            break;

        default:
            break;
        }
        return this;
    }

    /**
     * Folds the three hashes with multiplier 37 and caches the result. For example, name "a" (hash
     * 97) with the rest null gives 97*37*37 = 132793. A result of 0 is never cached.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

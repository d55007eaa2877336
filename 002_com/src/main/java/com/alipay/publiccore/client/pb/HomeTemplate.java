/*
 * Wire message with a single list field, showOrderList under tag 1, plus a copy constructor, a tag
 * setter, equals, and a cached hashCode over that list.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HomeTemplate extends Message
{

    public static final List DEFAULT_SHOWORDERLIST = Collections.emptyList();
    public static final int TAG_SHOWORDERLIST = 1;
    public List showOrderList;

    public HomeTemplate()
    {
    }

    public HomeTemplate(HomeTemplate homeTemplate)
    {
        super();
        // Here the list goes through copyOf, whereas fillTagValue stores its list through
        // immutableCopyOf.
        if(homeTemplate != null)
            showOrderList = copyOf(homeTemplate.showOrderList);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal;
        if(obj == this)
        {
            equal = true;
        } else
        if(!(obj instanceof HomeTemplate))
        {
            equal = false;
        } else
        {
            equal = equals(showOrderList, ((HomeTemplate)obj).showOrderList);
        }
        return equal;
    }

    public HomeTemplate fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            // Any value that is not a List throws ClassCastException here.
            showOrderList = immutableCopyOf((List)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // A null list hashes to 1, the same value the List hashCode contract gives an empty
            // list, so both cases cache 1.
            if(showOrderList != null)
                result = showOrderList.hashCode();
            else
                result = 1;
            hashCode = result;
        }
        return result;
    }

}

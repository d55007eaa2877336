/*
 * Holds one booth entry as a Wire message: a title, a title icon URL and a list of sub-items,
 * under tags 6 to 8. fillTagValue sets a field by tag, and the copy constructor duplicates an
 * entry. equals and hashCode compare all three fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 展位项
 */
public final class BoothItemPB extends Message
{

    public static final List DEFAULT_SUBBOOTHITEMLIST = Collections.emptyList();

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_TITLEICONURL = "";

    public static final int TAG_SUBBOOTHITEMLIST = 8;

    public static final int TAG_TITLE = 6;

    public static final int TAG_TITLEICONURL = 7;

    public List subBoothItemList;

    public String title;

    public String titleIconUrl;

    public BoothItemPB()
    {
    }

    /**
     * A null source leaves all fields null; the two strings are shared, and the list is passed
     * through copyOf.
     */
    public BoothItemPB(BoothItemPB boothitempb)
    {
        super();
        if (boothitempb != null)
        {
            title = boothitempb.title;
            titleIconUrl = boothitempb.titleIconUrl;
            subBoothItemList = copyOf(boothitempb.subBoothItemList);
        }
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof BoothItemPB))
            {
                flag = false;
            } else
            {
                obj = (BoothItemPB)obj;
                if (!equals(title, ((BoothItemPB) (obj)).title) || !equals(titleIconUrl, ((BoothItemPB) (obj)).titleIconUrl) || !equals(subBoothItemList, ((BoothItemPB) (obj)).subBoothItemList))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Tag 8 stores immutableCopyOf of the given list, and tags 6 and 7 cast obj to String. Any
     * other tag changes nothing, and this is returned.
     */
    public final BoothItemPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 8: // '\b'
            subBoothItemList = immutableCopyOf((List)obj);
            break;

        case 7: // '\007'
            titleIconUrl = (String)obj;
            break;

        case 6: // '\006'
            title = (String)obj;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int i1 = hashCode;
        int j = i1;
        if (i1 == 0)
        {
            int i;
            if (title != null)
            {
                i = title.hashCode();
            } else
            {
                i = 0;
            }
            i *= 37;
            if (titleIconUrl != null)
            {
                j = titleIconUrl.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            // A null list adds 1, not 0. Example: title "a" (hash 97) with a null icon and a null
            // list gives 97*37 = 3589, then 3589*37 = 132793, plus 1 = 132794.
            i = 1;
            if (subBoothItemList != null)
            {
                i = subBoothItemList.hashCode();
            }
            i += j;
            j = i;
            hashCode = i;
        }
        return j;
    }
}

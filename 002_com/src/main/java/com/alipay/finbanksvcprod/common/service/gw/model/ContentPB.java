/*
 * Holds one content entry as a Wire message: a type icon, a title, a subtitle and an action URL,
 * all strings, under tags 6 to 9. fillTagValue sets a field by tag, and the copy constructor
 * copies the four string references. equals and hashCode cover all four fields, and the hash is
 * cached in the inherited hashCode field.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.squareup.wire.Message;

/**
 *  内容项
 */
public final class ContentPB extends Message
{

    public static final String DEFAULT_ACTIONURL = "";

    public static final String DEFAULT_SUBTITLE = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_TYPEICON = "";

    public static final int TAG_ACTIONURL = 9;

    public static final int TAG_SUBTITLE = 8;

    public static final int TAG_TITLE = 7;

    public static final int TAG_TYPEICON = 6;

    public String actionUrl;

    public String subTitle;

    public String title;

    public String typeIcon;

    public ContentPB()
    {
    }

    /**
     * Passing null yields an entry with all four fields null.
     */
    public ContentPB(ContentPB contentpb)
    {
        super();
        if (contentpb != null)
        {
            typeIcon = contentpb.typeIcon;
            title = contentpb.title;
            subTitle = contentpb.subTitle;
            actionUrl = contentpb.actionUrl;
        }
    }

    /**
     * Returns false at the first unequal field pair, checked in the order typeIcon, title,
     * subTitle, actionUrl; null or another type is never equal.
     */
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof ContentPB))
            {
                flag = false;
            } else
            {
                obj = (ContentPB)obj;
                if (!equals(typeIcon, ((ContentPB) (obj)).typeIcon) || !equals(title, ((ContentPB) (obj)).title) || !equals(subTitle, ((ContentPB) (obj)).subTitle) || !equals(actionUrl, ((ContentPB) (obj)).actionUrl))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Casts obj to String for tags 6 to 9; other tags are ignored, and this is returned for
     * chaining.
     */
    public final ContentPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 9: // '\t'
            actionUrl = (String)obj;
            break;

        case 8: // '\b'
            subTitle = (String)obj;
            break;

        case 7: // '\007'
            title = (String)obj;
            break;

        case 6: // '\006'
            typeIcon = (String)obj;
            break;
        }
        return this;
    }

    /**
     * Null fields add 0, so an entry with every field null hashes to 0 and is never cached.
     * Example: typeIcon "a" alone gives 97*37 = 3589, then 3589*37 = 132793, then 132793*37 =
     * 4913341, plus 0 for actionUrl, so 4913341.
     */
    public final int hashCode()
    {
        int k = 0;
        int i1 = hashCode;
        int j = i1;
        if (i1 == 0)
        {
            int i;
            if (typeIcon != null)
            {
                i = typeIcon.hashCode();
            } else
            {
                i = 0;
            }
            i *= 37;
            if (title != null)
            {
                j = title.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (subTitle != null)
            {
                i = subTitle.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            j = k;
            if (actionUrl != null)
            {
                j = actionUrl.hashCode();
            }
            j += i;
            hashCode = j;
        }
        return j;
    }
}

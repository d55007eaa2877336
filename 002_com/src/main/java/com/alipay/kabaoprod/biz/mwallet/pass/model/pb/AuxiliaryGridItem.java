/*
 * Holds six optional strings for one grid entry as a Wire protobuf message: label, icon,
 * groupTitle, url, more and tag, numbered 1 to 6. The copy constructor, equals and hashCode all
 * walk the fields in that tag order. fillTagValue sets one field per call, selected by tag number.
 * hashCode folds the six string hashes with a multiplier of 37 and caches the result in the
 * inherited hashCode field, which a zero value leaves unset.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class AuxiliaryGridItem extends Message
{
    public static final String DEFAULT_GROUPTITLE = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_MORE = "";
    public static final String DEFAULT_TAG = "";
    public static final String DEFAULT_URL = "";
    /**
     * These numbers must match the case labels in fillTagValue. Changing one side alone would
     * route values into the wrong field.
     */
    public static final int TAG_GROUPTITLE = 3;
    public static final int TAG_ICON = 2;
    public static final int TAG_LABEL = 1;
    public static final int TAG_MORE = 5;
    public static final int TAG_TAG = 6;
    public static final int TAG_URL = 4;
    public String groupTitle;
    public String icon;
    public String label;
    public String more;
    public String tag;
    public String url;

    public AuxiliaryGridItem()
    {
    }

    public AuxiliaryGridItem(AuxiliaryGridItem auxiliarygriditem)
    {
        super();
        if(auxiliarygriditem != null)
        {
            label = auxiliarygriditem.label;
            icon = auxiliarygriditem.icon;
            groupTitle = auxiliarygriditem.groupTitle;
            url = auxiliarygriditem.url;
            more = auxiliarygriditem.more;
            tag = auxiliarygriditem.tag;
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AuxiliaryGridItem))
            return false;
        AuxiliaryGridItem auxiliarygriditem = (AuxiliaryGridItem)obj;
        return equals(label, auxiliarygriditem.label) && equals(icon, auxiliarygriditem.icon) && equals(groupTitle, auxiliarygriditem.groupTitle) && equals(url, auxiliarygriditem.url) && equals(more, auxiliarygriditem.more) && equals(tag, auxiliarygriditem.tag);
    }

    /**
     * The parameter is named tagNumber because a parameter named tag would shadow the field tag,
     * and case 6 would then assign to the parameter instead of the field.
     */
    public final AuxiliaryGridItem fillTagValue(int tagNumber, Object value)
    {
        switch(tagNumber)
        {
        default:
            return this;

        case 1: // '\001'
            label = (String)value;
            break;

        case 2: // '\002'
            icon = (String)value;
            break;

        case 3: // '\003'
            groupTitle = (String)value;
            break;

        case 4: // '\004'
            url = (String)value;
            break;

        case 5: // '\005'
            more = (String)value;
            break;

        case 6: // '\006'
            // Like every case, this casts to String, so a non-String value throws
            // ClassCastException and null clears the field.
            tag = (String)value;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int labelHash;
            int iconHash;
            int groupTitleHash;
            int urlHash;
            int moreHash;
            int tagHash = 0;
            if(label != null)
                labelHash = label.hashCode();
            else
                labelHash = 0;
            if(icon != null)
                iconHash = icon.hashCode();
            else
                iconHash = 0;
            if(groupTitle != null)
                groupTitleHash = groupTitle.hashCode();
            else
                groupTitleHash = 0;
            if(url != null)
                urlHash = url.hashCode();
            else
                urlHash = 0;
            if(more != null)
                moreHash = more.hashCode();
            else
                moreHash = 0;
            if(tag != null)
                tagHash = tag.hashCode();
            // Each null field contributes 0, and the earlier fields get higher powers of 37. Only
            // tag "a" gives 97. Only label "a" gives 97 * 37^5 = 6726363829, which wraps in int
            // arithmetic to -1863570763.
            result = ((((labelHash * 37 + iconHash) * 37 + groupTitleHash) * 37 + urlHash) * 37 + moreHash) * 37 + tagHash;
            hashCode = result;
        }
        return result;
    }
}

/*
 * Stores five optional strings as a Wire protobuf message: left, right, url, more and
 * privilegeData, with tags 1 through 5. A value enters through the copy constructor or through
 * fillTagValue, one tag per call. equals and hashCode visit the fields in tag order, and the hash
 * is cached in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class AuxiliaryItem extends Message
{
    public static final String DEFAULT_LEFT = "";
    public static final String DEFAULT_MORE = "";
    public static final String DEFAULT_PRIVILEGEDATA = "";
    public static final String DEFAULT_RIGHT = "";
    public static final String DEFAULT_URL = "";
    /**
     * Tag numbers pair with the case labels in fillTagValue and set the weight order inside
     * hashCode.
     */
    public static final int TAG_LEFT = 1;
    public static final int TAG_MORE = 4;
    public static final int TAG_PRIVILEGEDATA = 5;
    public static final int TAG_RIGHT = 2;
    public static final int TAG_URL = 3;
    public String left;
    public String more;
    public String privilegeData;
    public String right;
    public String url;

    public AuxiliaryItem()
    {
    }

    public AuxiliaryItem(AuxiliaryItem auxiliaryitem)
    {
        super();
        // A null source leaves all five fields null. Otherwise each reference is assigned
        // directly.
        if(auxiliaryitem != null)
        {
            left = auxiliaryitem.left;
            right = auxiliaryitem.right;
            url = auxiliaryitem.url;
            more = auxiliaryitem.more;
            privilegeData = auxiliaryitem.privilegeData;
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AuxiliaryItem))
            return false;
        AuxiliaryItem auxiliaryitem = (AuxiliaryItem)obj;
        return equals(left, auxiliaryitem.left) && equals(right, auxiliaryitem.right) && equals(url, auxiliaryitem.url) && equals(more, auxiliaryitem.more) && equals(privilegeData, auxiliaryitem.privilegeData);
    }

    /**
     * Unknown tags return this without changes. A non-String value for tags 1 to 5 throws
     * ClassCastException.
     */
    public final AuxiliaryItem fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            left = (String)value;
            break;

        case 2: // '\002'
            right = (String)value;
            break;

        case 3: // '\003'
            url = (String)value;
            break;

        case 4: // '\004'
            more = (String)value;
            break;

        case 5: // '\005'
            privilegeData = (String)value;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int leftHash;
            int rightHash;
            int urlHash;
            int moreHash;
            int privilegeDataHash = 0;
            if(left != null)
                leftHash = left.hashCode();
            else
                leftHash = 0;
            if(right != null)
                rightHash = right.hashCode();
            else
                rightHash = 0;
            if(url != null)
                urlHash = url.hashCode();
            else
                urlHash = 0;
            if(more != null)
                moreHash = more.hashCode();
            else
                moreHash = 0;
            if(privilegeData != null)
                privilegeDataHash = privilegeData.hashCode();
            // Position matters. Only left "a" yields 97 * 37^4 = 181793617, but only right "a"
            // yields 97 * 37^3 = 4913341. Swapping left and right therefore changes the hash. When
            // all fields are null the result is 0, and since 0 means "not cached", it is
            // recomputed on each call.
            result = (((leftHash * 37 + rightHash) * 37 + urlHash) * 37 + moreHash) * 37 + privilegeDataHash;
            hashCode = result;
        }
        return result;
    }
}

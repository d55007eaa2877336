/*
 * Holds four optional strings, title, desc, btnText and btnUrl, with tags 1 to 4, as a Wire
 * protobuf message. Fields are filled by the copy constructor or, one at a time, by fillTagValue.
 * equals compares them in tag order, and hashCode mixes them in that same order with a multiplier
 * of 37. The hash is stored in the inherited hashCode field, and zero counts as "not yet
 * computed".
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class AvailablePassInfo extends Message
{
    public static final String DEFAULT_BTNTEXT = "";
    public static final String DEFAULT_BTNURL = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_BTNTEXT = 3;
    public static final int TAG_BTNURL = 4;
    public static final int TAG_DESC = 2;
    public static final int TAG_TITLE = 1;
    public String btnText;
    public String btnUrl;
    public String desc;
    public String title;

    public AvailablePassInfo()
    {
    }

    public AvailablePassInfo(AvailablePassInfo availablepassinfo)
    {
        super();
        // A null source produces a message whose four fields are all null.
        if(availablepassinfo != null)
        {
            title = availablepassinfo.title;
            desc = availablepassinfo.desc;
            btnText = availablepassinfo.btnText;
            btnUrl = availablepassinfo.btnUrl;
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AvailablePassInfo))
            return false;
        AvailablePassInfo availablepassinfo = (AvailablePassInfo)obj;
        return equals(title, availablepassinfo.title) && equals(desc, availablepassinfo.desc) && equals(btnText, availablepassinfo.btnText) && equals(btnUrl, availablepassinfo.btnUrl);
    }

    /**
     * Each call assigns at most one field and returns this. A non-String value throws
     * ClassCastException, and an unmatched tag leaves every field untouched.
     */
    public final AvailablePassInfo fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            title = (String)value;
            break;

        case 2: // '\002'
            desc = (String)value;
            break;

        case 3: // '\003'
            btnText = (String)value;
            break;

        case 4: // '\004'
            btnUrl = (String)value;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int titleHash;
            int descHash;
            int btnTextHash;
            int btnUrlHash = 0;
            if(title != null)
                titleHash = title.hashCode();
            else
                titleHash = 0;
            if(desc != null)
                descHash = desc.hashCode();
            else
                descHash = 0;
            if(btnText != null)
                btnTextHash = btnText.hashCode();
            else
                btnTextHash = 0;
            if(btnUrl != null)
                btnUrlHash = btnUrl.hashCode();
            // Only title "a" gives 97 * 37^3 = 4913341, while only btnUrl "a" gives 97. With every
            // field null the sum is 0, so the cache stays empty and the method recomputes on each
            // call.
            result = ((titleHash * 37 + descHash) * 37 + btnTextHash) * 37 + btnUrlHash;
            hashCode = result;
        }
        return result;
    }
}

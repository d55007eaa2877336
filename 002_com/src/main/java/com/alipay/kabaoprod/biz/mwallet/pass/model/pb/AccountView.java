/*
 * Holds a single list, labelInfoList, as a Wire protobuf message. The list is set either by the
 * copy constructor or by fillTagValue with tag 1. equals and hashCode read nothing but that list,
 * and hashCode keeps its result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AccountView extends Message
{
    public static final List DEFAULT_LABELINFOLIST = Collections.emptyList();
    public static final int TAG_LABELINFOLIST = 1;
    public List labelInfoList;

    public AccountView()
    {
    }

    /**
     * A null source leaves labelInfoList null. Otherwise the list is passed through the inherited
     * copyOf helper rather than shared by plain assignment.
     */
    public AccountView(AccountView accountview)
    {
        super();
        if(accountview != null)
            labelInfoList = copyOf(accountview.labelInfoList);
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AccountView))
            return false;
        else
            return equals(labelInfoList, ((AccountView)obj).labelInfoList);
    }

    public final AccountView fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        // Tags other than 1 are ignored, and the message comes back unchanged.
        default:
            return this;

        case 1: // '\001'
            labelInfoList = immutableCopyOf((List)value);
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        // Zero marks a hash not yet computed. A null list counts as 1, which equals an empty
        // List's hashCode, so both cases cache 1.
        if(result == 0)
        {
            int listHash;
            if(labelInfoList != null)
                listHash = labelInfoList.hashCode();
            else
                listHash = 1;
            result = listHash;
            hashCode = result;
        }
        return result;
    }
}

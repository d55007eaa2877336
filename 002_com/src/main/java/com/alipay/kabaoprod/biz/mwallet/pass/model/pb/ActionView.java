/*
 * Wraps one list, actionItemList, as a Wire protobuf message. The list is filled by copying
 * another ActionView or by fillTagValue with tag 1. equals and hashCode depend on that list alone,
 * and the hash is cached in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ActionView extends Message
{
    public static final List DEFAULT_ACTIONITEMLIST = Collections.emptyList();
    public static final int TAG_ACTIONITEMLIST = 1;
    public List actionItemList;

    public ActionView()
    {
    }

    public ActionView(ActionView actionview)
    {
        super();
        // With a null source the list stays null. Otherwise the list goes through the inherited
        // copyOf helper.
        if(actionview != null)
            actionItemList = copyOf(actionview.actionItemList);
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof ActionView))
            return false;
        else
            return equals(actionItemList, ((ActionView)obj).actionItemList);
    }

    public final ActionView fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            // value must be a List or null. Any other type throws ClassCastException at this cast.
            actionItemList = immutableCopyOf((List)value);
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int listHash;
            // A null list contributes 1, matching an empty List's hashCode, so null and empty
            // lists yield the same cached hash of 1.
            if(actionItemList != null)
                listHash = actionItemList.hashCode();
            else
                listHash = 1;
            result = listHash;
            hashCode = result;
        }
        return result;
    }
}

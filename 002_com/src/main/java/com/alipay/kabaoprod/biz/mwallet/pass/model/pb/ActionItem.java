/*
 * Carries two strings, actionText as tag 1 and actionUrl as tag 2, as a Wire protobuf message.
 * Values arrive through the copy constructor or fillTagValue. equals compares the fields in tag
 * order, and hashCode combines them the same way and caches the result in the inherited hashCode
 * field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class ActionItem extends Message
{
    public static final String DEFAULT_ACTIONTEXT = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final int TAG_ACTIONTEXT = 1;
    public static final int TAG_ACTIONURL = 2;
    public String actionText;
    public String actionUrl;

    public ActionItem()
    {
    }

    public ActionItem(ActionItem actionitem)
    {
        super();
        if(actionitem != null)
        {
            actionText = actionitem.actionText;
            actionUrl = actionitem.actionUrl;
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof ActionItem))
            return false;
        ActionItem actionitem = (ActionItem)obj;
        return equals(actionText, actionitem.actionText) && equals(actionUrl, actionitem.actionUrl);
    }

    /**
     * Returns this for every tag, so calls can be chained. The value must be a String or null, or
     * the cast throws ClassCastException.
     */
    public final ActionItem fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            actionText = (String)value;
            break;

        case 2: // '\002'
            actionUrl = (String)value;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int textHash;
            int urlHash = 0;
            if(actionText != null)
                textHash = actionText.hashCode();
            else
                textHash = 0;
            if(actionUrl != null)
                urlHash = actionUrl.hashCode();
            // Example: actionText "a" (hash 97) with actionUrl null gives 97 * 37 + 0 = 3589. With
            // both fields null the result is 0, which is indistinguishable from "not cached" and
            // is recomputed on each call.
            result = textHash * 37 + urlHash;
            hashCode = result;
        }
        return result;
    }
}

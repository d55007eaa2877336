/*
 * Holds one string key and one string value as a Wire message, and MapStringString uses it as a
 * list entry. Fields are set either by the copy constructor or by fillTagValue, which routes a
 * decoded value by tag number. Equality and the cached hash both cover both fields.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;

public final class EntryStringString extends Message
{
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public String key;

    public String value;

    public EntryStringString()
    {
    }

    public EntryStringString(EntryStringString message)
    {
        super();
        if (message == null)
            return;
        this.key = message.key;
        this.value = message.value;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == this)
            return true;
        if (!(object instanceof EntryStringString))
            return false;
        EntryStringString other = (EntryStringString)object;
        return (equals(this.key, other.key)) && (equals(this.value, other.value));
    }

    /**
     * Tag 1 sets key and tag 2 sets value, then this is returned so calls can be chained; other
     * tags are ignored, and a non-String value throws ClassCastException.
     */
    public final EntryStringString fillTagValue(int tag, Object fieldValue)
    {
        switch (tag)
        {
        case 1:
            this.key = ((String)fieldValue);
            break;
        case 2:
            this.value = ((String)fieldValue);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Key hash times 37 plus value hash: key "a" (97) with value "b" (98) gives 97*37+98 =
            // 3687. Zero marks "not computed", so a pair hashing to 0, such as both null, is
            // recomputed on every call.
            result = (this.key != null ? this.key.hashCode() : 0) * 37;
            result += (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}

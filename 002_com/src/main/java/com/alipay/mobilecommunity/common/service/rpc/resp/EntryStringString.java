package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

/**
 * One key/value string pair of a MapStringString, tags 1 (key) and 2 (value). Unset fields stay
 * null.
 */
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

    public EntryStringString(EntryStringString source)
    {
        super();
        if (source == null)
            return;
        this.key = source.key;
        this.value = source.value;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof EntryStringString))
            return false;
        EntryStringString entry = (EntryStringString)other;
        return equals(this.key, entry.key) && equals(this.value, entry.value);
    }

    public final EntryStringString fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.key = (String)value;
            break;
        case 2:
            this.value = (String)value;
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
        if (result != 0)
            return result;
        result = (this.key != null ? this.key.hashCode() : 0) * 37 + (this.value != null ? this.value.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

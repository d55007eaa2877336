/*
 * Carries a string-to-string map as a Wire message whose only field, tag 1, is a repeated list of
 * EntryStringString pairs. The list is set through fillTagValue or the copy constructor, and both
 * equality and hashing delegate to that list.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message
{
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;

    public List<EntryStringString> entries;

    public MapStringString()
    {
    }

    public MapStringString(MapStringString message)
    {
        super();
        if (message == null)
            return;
        this.entries = copyOf(message.entries);
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == this)
            return true;
        if (!(object instanceof MapStringString))
            return false;
        return equals(this.entries, ((MapStringString)object).entries);
    }

    public final MapStringString fillTagValue(int tag, Object fieldValue)
    {
        switch (tag)
        {
        case 1:
            // Tags other than 1 are ignored, and a value that is not a List throws
            // ClassCastException.
            this.entries = immutableCopyOf((List)fieldValue);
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
            // A null list hashes to 1, as an empty list does under the List hashCode contract, so
            // both give 1 and the result is cached after the first call.
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }
}

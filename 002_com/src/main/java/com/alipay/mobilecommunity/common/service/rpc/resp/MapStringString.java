/*
 * Wraps a single list of entries under tag 1. The list is copied from another instance with copyOf
 * or set through fillTagValue with immutableCopyOf. Equality and the cached hash depend only on
 * that list.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message
{
    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;

    public List entries;

    public MapStringString()
    {
    }

    public MapStringString(MapStringString source)
    {
        super();
        if (source == null)
            return;
        this.entries = copyOf(source.entries);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof MapStringString))
            return false;
        return equals(this.entries, ((MapStringString)other).entries);
    }

    /**
     * Any tag other than 1 is ignored, and a value that is not a List throws ClassCastException.
     */
    public final MapStringString fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.entries = immutableCopyOf((List)value);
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
        // A null list hashes to 1, not 0, so an unset message still gets a non-zero value that the
        // cache keeps.
        result = this.entries != null ? this.entries.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}

/*
 * Wire message wrapping one List of entries under tag 1, with a copy constructor, a tag-based
 * setter, and equals and hashCode based solely on that list.
 */
package com.alipay.bis.common.service.facade.gw.model.papers;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;
    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public List entries;

    public MapStringString() {
    }

    /**
     * Unlike fillTagValue, which uses immutableCopyOf, this copies the source's list through
     * copyOf; a null source leaves entries null.
     */
    public MapStringString(MapStringString map) {
        super();
        if (map != null)
            entries = copyOf(map.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag;
        if (obj == this)
            flag = true;
        else if (!(obj instanceof MapStringString))
            flag = false;
        else
            flag = equals(entries, ((MapStringString) obj).entries);
        return flag;
    }

    /**
     * Only tag 1 is handled; any other tag is ignored, and a non-List value throws
     * ClassCastException.
     */
    public final MapStringString fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                entries = immutableCopyOf((List) obj);
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int entriesHash;
            // A null list hashes to 1, the same value List.hashCode gives an empty list, so null
            // and empty entries produce the same hash.
            if (entries != null)
                entriesHash = entries.hashCode();
            else
                entriesHash = 1;
            result = entriesHash;
            hashCode = result;
        }
        return result;
    }
}

/*
 * Wraps a single repeated field, entries (tag 1), as a Wire message that the other hybrid messages
 * embed for their map-like fields. Both fillTagValue and the copy constructor pass the list
 * through Message's copy helpers, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;

    public List entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString mapStringString) {
        super();
        if (mapStringString != null) {
            this.entries = copyOf(mapStringString.entries);
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || ((o instanceof MapStringString) && equals(this.entries, ((MapStringString) o).entries));
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.entries = immutableCopyOf((List) value);
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null list hashes to 1, the same as an empty list under the List hash contract, so null
        // and empty entries hash alike. A result of 1 is nonzero, so it stays cached.
        int result2 = this.entries != null ? this.entries.hashCode() : 1;
        this.hashCode = result2;
        return result2;
    }
}

/*
 * Wraps a single repeated entries list as a message under tag 1. The list is set through
 * fillTagValue or copied from another instance, and equals and hashCode depend on it alone.
 */
package com.alipay.distinguishprod.common.service.gw.result.sign;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString
        extends Message {

    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString builder) {
        super();
        if (builder != null) {
            this.entries = copyOf(builder.entries);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MapStringString)) {
            return false;
        }
        MapStringString other = (MapStringString) obj;
        return equals(entries, other.entries);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1, the same as an empty list, so the two collide in hashCode
            // while equals still tells them apart. The value is cached once it is nonzero.
            hashCode = entries != null ? entries.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES:
                // Any tag other than 1 falls through and is ignored; this is returned either way.
                this.entries = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

}

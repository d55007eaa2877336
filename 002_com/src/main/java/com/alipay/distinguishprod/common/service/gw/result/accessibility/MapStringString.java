/*
 * Wraps a single repeated field, a raw list of entries under tag 1. It is the extra info type used
 * by InspectResultPB in this package, with the same tag-based filling, equality and cached-hash
 * pattern as the other messages.
 */
package com.alipay.distinguishprod.common.service.gw.result.accessibility;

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
     * Passes other's list through copyOf instead of assigning it directly; a null other leaves
     * entries null.
     */
    public MapStringString(MapStringString other) {
        super();
        if (other != null) {
            this.entries = copyOf(other.entries);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MapStringString)) {
            return false;
        } else {
            MapStringString other = (MapStringString) o;
            return this.equals(this.entries, other.entries);
        }
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_ENTRIES:
                // value must be a List or the cast throws; the stored list is the immutableCopyOf
                // result rather than the caller's reference.
                this.entries = immutableCopyOf((List) value);
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list counts as 1, not 0, so an unset message caches a nonzero hash. An empty
            // list also hashes to 1 under the List.hashCode contract.
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }

        return result;
    }
}

/*
 * Holds one repeated field, a raw entries list under tag 1, and serves as the extra info type for
 * ConsultResResultPB in this package. It is filled by tag, compared by its list, and hashed once
 * into the inherited cache.
 */
package com.alipay.distinguishprod.common.service.gw.result.route;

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
     * Entries go through copyOf rather than direct assignment; with a null argument nothing is set
     * and entries stays null.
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

    /**
     * Only tag 1 is handled; a value that is not a List throws ClassCastException. Returns this
     * for chaining.
     */
    public final MapStringString fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_ENTRIES:
                this.entries = immutableCopyOf((List) value);
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Null entries hash to 1, which equals the List.hashCode of an empty list, so an
            // unfilled message still caches a nonzero value.
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }

        return result;
    }
}

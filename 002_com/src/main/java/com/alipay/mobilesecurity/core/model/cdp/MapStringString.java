/*
 * Models a string map as a Wire protobuf message with a single list field, entries, under tag 1.
 * equals and hashCode depend only on that list, and hashCode caches its value after the first
 * call.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;



    public MapStringString() {
    }

    /**
     * Raw List with no element type given. It stays null until it is copied or filled.
     */
    public List entries;

    public MapStringString(MapStringString message) {
        super();
        if (message != null) {
            // The source entries go through the inherited copyOf helper instead of being assigned
            // directly.
            this.entries = copyOf(message.entries);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        MapStringString other = null;
        boolean equal = true;

        other = (MapStringString) obj;
        equal = equals(this.entries, other.entries);
        return equal;
    }

    /**
     * A null list hashes to 1, the same value List.hashCode gives for an empty list, so the two
     * share a hash.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (this.hashCode == 0) {
            if (this.entries != null) {
                i = this.entries.hashCode();
            } else {
                i = 1;
            }
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Tag 1 stores immutableCopyOf(val) rather than val itself. Any other tag is ignored.
     */
    public final MapStringString fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_ENTRIES:
                this.entries = immutableCopyOf((List) val);
                break;
            default:
                break;
        }
        return this;
    }

}

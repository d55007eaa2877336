/*
 * Represents a string-to-string map as a Wire message holding a list of EntryStringString pairs
 * under tag 1. The copy constructor, fillTagValue, equals and hashCode all act on that single
 * list.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    public List<EntryStringString> entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString mapStringString) {
        super();
        if (mapStringString != null) {
            this.entries = copyOf(mapStringString.entries);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof MapStringString)) {
        } else {
            // Two instances are equal only when their entry lists compare equal. A null list
            // matches only another null list.
            z = equals(this.entries, ((MapStringString) obj).entries);
        }
        return z;
    }

    public final MapStringString fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                // Any other tag leaves entries unchanged. A value that is not a List throws
                // ClassCastException.
                this.entries = Message.immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list hashes to 1, which is also the hash of an empty List, so null and empty
        // entries share a hash.
        int hashCode2 = this.entries != null ? this.entries.hashCode() : 1;
        this.hashCode = hashCode2;
        return hashCode2;
    }
}

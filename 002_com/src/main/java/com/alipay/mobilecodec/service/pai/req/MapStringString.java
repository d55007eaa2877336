/*
 * Wraps a list of map entries as a single-field Wire message, used for the string-keyed maps in
 * the pai request and response messages.
 */
package com.alipay.mobilecodec.service.pai.req;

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
            // Goes through copyOf, where the other messages' copy constructors assign the source
            // reference directly.
            this.entries = copyOf(mapStringString.entries);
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
        return equals(this.entries, ((MapStringString) obj).entries);
    }

    public final MapStringString fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.entries = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null list hashes to 1 rather than 0, so the value is cached instead of being
        // recomputed on every call.
        i = this.entries != null ? this.entries.hashCode() : 1;
        this.hashCode = i;
        return i;
    }
}

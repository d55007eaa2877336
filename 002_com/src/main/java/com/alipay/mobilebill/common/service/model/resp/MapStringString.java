/*
 * Wire message wrapping one list field named entries; fillTagValue stores it through
 * immutableCopyOf, the copy constructor through copyOf, and equals and hashCode use only that
 * list.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 无业务意义的键值对map
 */
@SuppressWarnings("serial")
public final class MapStringString extends Message {

    /**
     * Default for an absent list; instances built here start with entries null.
     */
    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    public List entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString other) {
        super();
        if (other == null) {
            return;
        }
        this.entries = copyOf(other.entries);
    }

    /**
     * A v that is not a List throws ClassCastException on the cast.
     */
    public final MapStringString fillTagValue(int tag, Object v) {
        switch (tag) {
        case TAG_ENTRIES:
            entries = immutableCopyOf((List)v);
            break;
        default:
            break;
        }
        return this;
    }

    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // A null list hashes to 1, so an empty instance caches 1 after the first call.
            code = (entries != null ? entries.hashCode() : 1);
            hashCode = code;
        }
        return code;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapStringString)) {
            return false;
        } else {
            MapStringString other = (MapStringString) o;
            return equals(entries, other.entries);
        }
    }
}

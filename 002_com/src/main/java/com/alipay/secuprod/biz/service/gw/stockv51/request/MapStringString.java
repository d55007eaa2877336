/*
 * Represents a string map as a Wire protobuf message that holds a list of entries. The message is
 * filled by tag and is copied, compared and hashed through that list.
 */
package com.alipay.secuprod.biz.service.gw.stockv51.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    public List entries;

    public MapStringString() {}

    public MapStringString(MapStringString other) {
        super();
        if (other == null) {
            return;
        }
        this.entries = copyOf(other.entries);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MapStringString)) return false;
        MapStringString other = (MapStringString) o;
        return equals(entries, other.entries);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1 rather than 0, so a message without an entries list still
            // caches its hash.
            result = entries != null ? entries.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    /**
     * Only tag 1 is handled, and its value must be a List or the cast throws.
     */
    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:{
                this.entries = immutableCopyOf((List) value);
                break;
            }
        }
        return this;
    }
}

/*
 * Holds a repeated list of EntryStringString messages under tag 1. The list is filled either from
 * another instance or through fillTagValue. Equality and hashing depend on that list alone, and
 * the hash is cached in the inherited hashCode field after the first call.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * map<string, string> as a list of entries.
 */
public final class MapStringString extends Message {

    @ProtoField(tag = 1, label = Message$Label.REPEATED)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString other) {
        super();
        if (other == null) {
            return;
        }
        this.entries = copyOf(other.entries);
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                // Stores the list through immutableCopyOf, while the copy constructor uses copyOf.
                // A value that is not a List throws ClassCastException, and any other tag is
                // ignored.
                this.entries = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MapStringString)) {
            return false;
        }
        return equals(this.entries, ((MapStringString) object).entries);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list yields 1, which equals an empty list's hash. The cached value is
            // therefore nonzero and is never recomputed.
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }

        return result;
    }

    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

}

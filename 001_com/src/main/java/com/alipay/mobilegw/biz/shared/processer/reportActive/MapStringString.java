/*
 * Represents a string-to-string map as a Wire protobuf message whose only field, tag 1, is a
 * repeated list of EntryStringString pairs; equality and hashing depend on that list alone.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;

    @ProtoField(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    /**
     * A null orig leaves entries null; otherwise the list goes through the base class's copyOf,
     * while fillTagValue below stores a decoded list through immutableCopyOf.
     */
    public MapStringString(MapStringString orig) {
        super();
        if (orig != null) {
            this.entries = copyOf(orig.entries);
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MapStringString) {
            return equals(this.entries, ((MapStringString) o).entries);
        }
        return false;
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.entries = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    /**
     * A null list hashes to 1, the same value an empty List gives, so null and empty entries share
     * a hash; the result is cached, with 0 meaning not yet computed.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.entries != null ? this.entries.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}

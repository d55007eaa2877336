/*
 * Wire protobuf message wrapping a repeated list of EntryStringString pairs on tag 1, used as a
 * string-to-string map on the wire. Equality and hashing delegate to the list, so two maps with
 * the same entries in a different order are unequal.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;

    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString builder) {
        super();
        if (builder == null) {
            return;
        }
        this.entries = copyOf(builder.entries);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, the same value an empty list gives, so the null case is cached
        // rather than recomputed.
        return result != 0 ? result : (hashCode = entries != null ? entries.hashCode() : 1);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapStringString)) {
            return false;
        }
        MapStringString oMapStringString = (MapStringString) o;
        return equals(entries, oMapStringString.entries);
    }

    public final MapStringString fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_ENTRIES:
                // The cast is unchecked: the element types of the list are not verified here.
                this.entries = immutableCopyOf((List<EntryStringString>) value$);
                break;
            default:
                break;
        }

        return this;
    }

}

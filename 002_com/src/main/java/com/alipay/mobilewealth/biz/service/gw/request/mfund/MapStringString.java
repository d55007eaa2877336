/*
 * Wire message holding one repeated field, entries, under tag 1; fillTagValue fills it, equals
 * compares only entries, and hashCode caches its result in the field inherited from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    public List entries;

    public MapStringString() {
    }

    /**
     * A null source leaves entries null; otherwise entries is set from copyOf on the source's
     * list.
     */
    public MapStringString(MapStringString message) {
        super();
        if (message != null) {
            entries = copyOf(message.entries);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MapStringString)) {
            return false;
        }
        return equals(entries, ((MapStringString) other).entries);
    }

    /**
     * Stores the value for tag 1 and returns this for chaining; other tags are ignored.
     */
    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES:
                entries = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // cached in Message.hashCode; 0 means not yet computed
        int result = this.hashCode;
        if (result == 0) {
            // Null entries hash to 1, not 0, so the result is cached and later calls skip this
            // branch.
            result = entries != null ? entries.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }
}

/*
 * Wire message with the same shape as MapStringString, one repeated entries field under tag 1. It
 * is a separate final type, so the instanceof check in equals keeps instances of the two classes
 * from ever being equal.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringTrafficSwitchItemPB extends Message {

    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    public List entries;

    public MapStringTrafficSwitchItemPB() {
    }

    /**
     * A null source leaves entries null; otherwise entries is set from copyOf on the source's
     * list.
     */
    public MapStringTrafficSwitchItemPB(MapStringTrafficSwitchItemPB message) {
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
        if (!(other instanceof MapStringTrafficSwitchItemPB)) {
            return false;
        }
        return equals(entries, ((MapStringTrafficSwitchItemPB) other).entries);
    }

    public final MapStringTrafficSwitchItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES:
                // The cast throws ClassCastException if the value given for tag 1 is not a List.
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
            // Null entries give 1 rather than 0, so a message with no entries still caches its
            // hash.
            result = entries != null ? entries.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }
}

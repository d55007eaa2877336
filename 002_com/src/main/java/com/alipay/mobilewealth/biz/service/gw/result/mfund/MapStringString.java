/*
 * Wire message wrapping one repeated field, entries at tag 1, held as a raw List. fillTagValue
 * stores an immutable copy of the incoming list, and the copy constructor copies the other
 * instance's list. equals and hashCode look only at entries.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List entries;

    public MapStringString(MapStringString other) {
        super();
        if (other != null) {
            this.entries = copyOf(other.entries);
        }
    }

    public MapStringString() {
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.entries = immutableCopyOf((List) value);
                break;
        }
        return this;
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

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.entries != null) {
                hashCode = this.entries.hashCode();
            } else {
                // Null entries hash to 1, the same as an empty list under the List contract, so
                // the two cannot be told apart by hash. A list hashing to 0 is recomputed on every
                // call.
                hashCode = 1;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

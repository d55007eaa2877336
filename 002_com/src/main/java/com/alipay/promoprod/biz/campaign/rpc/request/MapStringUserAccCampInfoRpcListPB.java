/*
 * Holds one repeated field, entries, at wire tag 1, as a Wire protobuf message. The copy
 * constructor passes the source list through copyOf rather than assigning the reference, and
 * fillTagValue wraps incoming lists with immutableCopyOf. equals and hashCode read only entries.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringUserAccCampInfoRpcListPB extends Message {
    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List entries;

    public MapStringUserAccCampInfoRpcListPB(MapStringUserAccCampInfoRpcListPB mapStringUserAccCampInfoRpcListPB) {
        super();
        if (mapStringUserAccCampInfoRpcListPB != null) {
            this.entries = copyOf(mapStringUserAccCampInfoRpcListPB.entries);
        }
    }

    public MapStringUserAccCampInfoRpcListPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringUserAccCampInfoRpcListPB)) {
            return false;
        }
        return equals(this.entries, ((MapStringUserAccCampInfoRpcListPB) obj).entries);
    }

    /**
     * Sets the field for the given tag and returns this for chaining. Any tag other than 1 is
     * ignored, and a non-List value for tag 1 throws ClassCastException.
     */
    public final MapStringUserAccCampInfoRpcListPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.entries = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 there means not yet computed. A
        // null list counts as 1, so an empty message caches 1. Fields should be set before the
        // first call, because fillTagValue does not clear the cache.
        int i = this.hashCode;
        if (i == 0) {
            List list = this.entries;
            i = list != null ? list.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}

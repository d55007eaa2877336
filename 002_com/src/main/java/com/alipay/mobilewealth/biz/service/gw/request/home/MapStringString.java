/*
 * Wire message holding one raw list of entries under tag 1. The copy constructor and fillTagValue
 * store lists made by the base Message copy helpers, and equals and hashCode depend only on that
 * list, with hashCode cached in the inherited field.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("rawtypes")
public final class MapStringString extends Message {

    /**
     * An empty list from Collections.emptyList that is never assigned to entries here, so a new
     * instance starts with entries null.
     */
    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    /**
     * 列表
     */

    public List entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString param) {
        super();
        if (param != null) {
            this.entries = copyOf(param.entries);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapStringString)) {
            return false;
        }
        MapStringString oTmp = (MapStringString) o;
        return equals(entries, oTmp.entries);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // A null list hashes to 1 rather than 0, so even that result is cached; an empty list also
        // hashes to 1 under the List contract.
        result = entries != null ? entries.hashCode() : 1;
        hashCode = result;
        return result;
    }

    @SuppressWarnings("unchecked")
    public final MapStringString fillTagValue(int tag, Object item) {
        switch (tag) {
            case 1: {
                // The list is stored through immutableCopyOf; an item that is not a List throws
                // ClassCastException, and other tags are ignored.
                this.entries = immutableCopyOf((List) item);
                break;
            }
            default:
                break;
        }
        return this;
    }
}

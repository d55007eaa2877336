/*
 * Request for the event list, carrying a list of symbols, and the argument of
 * InformationEvent.queryList. symbols is set through fillTagValue under tag 1 or taken from
 * another instance. Equality and hashing depend on that list alone.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
*市场大事件查询请求对象
*
 */
public final class EventQueryListRequestPB extends Message {

    public static final int TAG_SYMBOLS = 1;

    public  List symbols;

    public static final List DEFAULT_SYMBOLS = Collections.emptyList();

    public EventQueryListRequestPB() {
    }

    public EventQueryListRequestPB(EventQueryListRequestPB eventQueryListRequestPB) {
        super();
        if (eventQueryListRequestPB != null) {
            // Passing null leaves symbols null; otherwise the list goes through the base-class
            // copyOf helper.
            this.symbols = copyOf(eventQueryListRequestPB.symbols);
        }
    }

    public final EventQueryListRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SYMBOLS:
                // The value must be a List or the cast throws; any other tag is ignored.
                this.symbols = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object eventRequestPB) {
        if (eventRequestPB == this) {
            return true;
        } else if (!(eventRequestPB instanceof EventQueryListRequestPB)) {
            return false;
        } else {
            EventQueryListRequestPB eventQueryListRequestPB = (EventQueryListRequestPB) eventRequestPB;
            return equals(symbols, eventQueryListRequestPB.symbols);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // A null list hashes to 1 rather than 0, so the cached value sticks; an empty list
            // also hashes to 1.
            hash =  (symbols != null ? symbols.hashCode() : 1);
            this.hashCode = hash;
        }

        return hash;
    }

}

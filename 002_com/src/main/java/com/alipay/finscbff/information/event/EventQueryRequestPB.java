/*
 * Request for one event's details, keyed by a single symbol and passed to InformationEvent.query.
 * symbol is set through fillTagValue under tag 1 or taken from another instance. Equality and
 * hashing rest on symbol alone.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

/**
*市场大事件查询请求对象
*
 */
public final class EventQueryRequestPB extends Message {

    public static final String DEFAULT_SYMBOL = "";

    public static final int TAG_SYMBOL = 1;


    public String symbol;


    public EventQueryRequestPB() {
    }

    public EventQueryRequestPB(EventQueryRequestPB eventRequestPB) {
        super();
        // Passing null leaves symbol null.
        if (eventRequestPB != null) {
            this.symbol = eventRequestPB.symbol;
        }
    }

    /**
     * Any tag other than 1 is ignored, and a non-String value makes the cast throw.
     */
    public final EventQueryRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SYMBOL:
                symbol = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object eventRequestPB) {
        if (eventRequestPB == this) {
            return true;
        } else if (!(eventRequestPB instanceof EventQueryRequestPB)) {
            return false;
        } else {
            EventQueryRequestPB message = (EventQueryRequestPB) eventRequestPB;
            return equals(symbol, message.symbol);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // A null symbol hashes to 0, so the cache never fills and the value is recomputed on
            // each call.
            hash = (symbol != null ? symbol.hashCode() :0);
            this.hashCode = hash;
        }

        return hash;
    }

}

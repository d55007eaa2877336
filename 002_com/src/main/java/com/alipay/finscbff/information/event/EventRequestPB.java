/*
 * Identifies one event to act on by event id, symbol and source. It is the argument of
 * InformationEvent.cancel, which answers with an EventCommonResultPB. Fields are set through
 * fillTagValue under tags 1 to 3 or taken from another instance. equals and hashCode compare all
 * three in the order eventId, symbol, source.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

/**
 * 市场大事件请求对象
 *
 */
public final class EventRequestPB extends Message {

    /**
     * 大事件ID
     */
    public static final int TAG_EVENTID = 1;

    public static final int TAG_SYMBOL = 2;

    /**
     * 来源
     */
    public static final int TAG_SOURCE = 3;

    public static final String DEFAULT_EVENTID = "";

    public static final String DEFAULT_SYMBOL = "";

    public static final String DEFAULT_SOURCE = "";


    public String eventId;


    public String symbol;

    public String source;

    public EventRequestPB() {
    }

    public EventRequestPB(EventRequestPB eventRequestPB) {
        super();
        // Passing null leaves all three fields null.
        if (eventRequestPB != null) {
            this.eventId = eventRequestPB.eventId;
            this.symbol = eventRequestPB.symbol;
            this.source = eventRequestPB.source;
        }
    }

    /**
     * Tags outside 1 to 3 are ignored. Each case casts to String, so any other value type throws
     * ClassCastException and returns nothing.
     */
    public final EventRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_EVENTID:
                eventId = (String) value;
                break;
            case TAG_SYMBOL:
                symbol = (String) value;
                break;
            case TAG_SOURCE:
                source = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object eventRequestPB) {
        if (eventRequestPB == this) {
            return true;
        } else if (!(eventRequestPB instanceof EventRequestPB)) {
            return false;
        } else {
            EventRequestPB message = (EventRequestPB) eventRequestPB;
            // Every field must match through the base-class equals helper, so the same event id
            // with a different source counts as unequal.
            return equals(eventId, message.eventId) && equals(symbol, message.symbol) && equals(source, message.source);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // Folded as (eventId * 37 + symbol) * 37 + source. With eventId and symbol null and
            // source set, the hash is just source.hashCode().
            int result = (eventId != null ? eventId.hashCode() :0);
            result = result * 37 + (symbol != null ? symbol.hashCode() :0);
            hash = result * 37 + (source != null ? source.hashCode() :0);
            this.hashCode = hash;
        }

        return hash;
    }

}

/*
 * Pairs a symbol with a hasEvent flag. Both are set through fillTagValue under tags 1 and 2 or
 * taken from another instance. equals and hashCode compare both fields, symbol first.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

public final class EventQueryModelPB extends Message {

    public static final int TAG_SYMBOL = 1;

    public static final int TAG_HASEVENT = 2;

    public static final String DEFAULT_SYMBOL = "";

    /**
     * Not applied by either constructor, so hasEvent starts null on a new instance.
     */
    public static final Boolean DEFAULT_HASEVENT = false;


    public String symbol;

    public Boolean hasEvent;

    public EventQueryModelPB() {
    }

    public EventQueryModelPB(EventQueryModelPB eventQueryModelPB) {
        super();
        // Passing null leaves both fields null.
        if (eventQueryModelPB != null) {
            this.symbol = eventQueryModelPB.symbol;
            this.hasEvent = eventQueryModelPB.hasEvent;
        }
    }

    /**
     * Returns this for chaining. An unknown tag is ignored, and a value of the wrong type makes
     * the cast throw.
     */
    public final EventQueryModelPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SYMBOL:
                symbol = (String) value;
                break;
            case TAG_HASEVENT:
                hasEvent = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object eventQueryModelPB) {
        if (eventQueryModelPB == this) {
            return true;
        } else if (!(eventQueryModelPB instanceof EventQueryModelPB)) {
            return false;
        } else {
            EventQueryModelPB message = (EventQueryModelPB) eventQueryModelPB;
            return equals(symbol, message.symbol) && equals(hasEvent, message.hasEvent);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // Example: symbol null and hasEvent true give 0 * 37 + 1231 = 1231, which is cached;
            // hasEvent false would give 1237.
            hash = (this.symbol != null ? this.symbol.hashCode() : 0);
            hash = hash * 37 + (this.hasEvent != null ? this.hasEvent.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }


}

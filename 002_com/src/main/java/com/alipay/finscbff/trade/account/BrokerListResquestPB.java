/*
 * Carries the broker list request as a Wire message with one String field, type, set directly, by
 * copy, or by tag 1 through fillTagValue.
 */
package com.alipay.finscbff.trade.account;

import com.squareup.wire.Message;

public final class BrokerListResquestPB extends Message {

    public static final String DEFAULT_TYPE = "";
    public static final int TAG_TYPE = 1;
    public String type;

    public BrokerListResquestPB() {
    }

    public BrokerListResquestPB(BrokerListResquestPB source) {
        super();
        if (source != null) {
            this.type = source.type;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BrokerListResquestPB)) {
            return false;
        }
        return equals(this.type, ((BrokerListResquestPB) other).type);
    }

    /**
     * Only tag 1 is handled; other tags leave type unchanged, and a non-String value throws
     * ClassCastException.
     */
    public final BrokerListResquestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.type = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // The hash is type's own hash, e.g. 97 for "a"; a null type gives 0, which is never
            // cached and so is recomputed on each call.
            hashCode = this.type != null ? this.type.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

/*
 * Carries a single type string under tag 1, with the same fill, compare and cached-hash routine
 * cut down to that one field.
 */
package com.alipay.wealthbffweb.stock.account;

import com.squareup.wire.Message;

public final class BrokerListResquest extends Message {
    public static final String DEFAULT_TYPE = "";
    public static final int TAG_TYPE = 1;
    public String type;

    public BrokerListResquest(BrokerListResquest brokerListResquest) {
        super();
        if (brokerListResquest != null) {
            this.type = brokerListResquest.type;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BrokerListResquest) {
            return equals(this.type, ((BrokerListResquest) obj).type);
        }
        return false;
    }

    /**
     * Any tag other than 1 is ignored.
     */
    public final BrokerListResquest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.type = (String) obj;
                break;
        }
        return this;
    }

    /**
     * The hash is just type's hash: "a" gives 97. A null type gives 0, which is never cached, so
     * that case is recomputed on every call.
     */
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        if (this.type != null) {
            hashCode = this.type.hashCode();
        } else {
            hashCode = 0;
        }
        this.hashCode = hashCode;
        return hashCode;
    }

    public BrokerListResquest() {
    }
}

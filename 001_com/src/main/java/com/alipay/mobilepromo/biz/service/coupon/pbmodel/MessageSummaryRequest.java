/*
 * Carries a single optional year string as a Wire protobuf request, filled by tag through
 * fillTagValue and compared and hashed on that one field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageSummaryRequest extends Message {
    public static final String DEFAULT_YEAR = "";
    public static final int TAG_YEAR = 1;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String year;

    public MessageSummaryRequest(MessageSummaryRequest source) {
        super();
        if (source != null) {
            this.year = source.year;
        }
    }

    public MessageSummaryRequest() {
    }

    /**
     * Only tag 1 is stored and other tags are ignored; a non-String value throws
     * ClassCastException.
     */
    public final MessageSummaryRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.year = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageSummaryRequest)) {
            return false;
        }
        return equals(this.year, ((MessageSummaryRequest) obj).year);
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null year hashes to 0, which is never cached, so the hash is recomputed on each call;
        // a year of "a" gives 97.
        hashCode = this.year != null ? this.year.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}

/*
 * Wire message pairing a String title (tag 1) with a raw List of details (tag 2). It has a copy
 * constructor, a tag-driven setter, and equals and hashCode that cover both fields in tag order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2ODescDetail extends Message {

    public static final List DEFAULT_DETAILS = Collections.emptyList();
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_TITLE = 1;
    public static final int TAG_DETAILS = 2;
    public List details;
    public String title;

    public O2ODescDetail() {
    }

    public O2ODescDetail(O2ODescDetail o2ODescDetail) {
        super();
        if (o2ODescDetail != null) {
            this.title = o2ODescDetail.title;
            this.details = copyOf(o2ODescDetail.details);
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof O2ODescDetail)) {
            return false;
        }
        O2ODescDetail o2ODescDetail = (O2ODescDetail) object;
        return equals(this.title, o2ODescDetail.title) && equals(this.details, o2ODescDetail.details);
    }

    /**
     * A null details adds 1, not 0, so a message with both fields null hashes to 1, and one with
     * only title "a" hashes to 97 * 37 + 1 = 3590. Once nonzero, the value is cached and later
     * field changes don't alter it.
     */
    public final int hashCode() {
        int result = 0;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result2;
        if (this.title != null) {
            result2 = this.title.hashCode();
        } else {
            result2 = 0;
        }
        result2 *= 37;
        if (this.details != null) {
            result = this.details.hashCode();
        } else {
            result = 1;
        }
        result2 += result;
        this.hashCode = result2;
        return result2;
    }

    /**
     * Tag 2 goes through immutableCopyOf, other tags are ignored, and a value of the wrong type
     * throws ClassCastException.
     */
    public final O2ODescDetail fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TITLE /*1*/:
                this.title = (String) value;
                break;
            case TAG_DETAILS /*2*/:
                this.details = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}

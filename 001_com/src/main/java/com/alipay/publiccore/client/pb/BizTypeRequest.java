/*
 * Holds a one-field protobuf message for the Wire library, with publicId bound to tag 1. The copy
 * constructor, equals, the cached hashCode and fillTagValue each touch only that field, so adding
 * a field means updating every one of them.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BizTypeRequest extends Message {

    public static final String DEFAULT_PUBLICID = "";
    public static final int TAG_PUBLICID = 1;
    @ProtoField(tag = TAG_PUBLICID, type = Message.Datatype.STRING)
    public String publicId;

    public BizTypeRequest() {
    }

    public BizTypeRequest(BizTypeRequest orig) {
        super();
        if (orig == null) {
            return;
        }
        this.publicId = orig.publicId;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BizTypeRequest)) {
            return false;
        }
        return equals(this.publicId, ((BizTypeRequest) o).publicId);
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // null publicId hashes to 0, so its hash is recomputed on every call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int i = this.publicId != null ? this.publicId.hashCode() : 0;
        this.hashCode = i;
        return i;
    }

    public final BizTypeRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PUBLICID /*1*/:
                this.publicId = (String) value;
                break;
        }
        return this;
    }
}

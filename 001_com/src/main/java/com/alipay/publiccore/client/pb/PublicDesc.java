/*
 * Wraps a single description string as a Wire protobuf message under tag 1, with a copy
 * constructor, a tag setter, and equals and hashCode based on desc alone.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PublicDesc extends Message {
    public static final String DEFAULT_DESC = "";
    public static final int TAG_DESC = 1;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String desc;

    public PublicDesc() {
    }

    public PublicDesc(PublicDesc obj) {
        super();
        if (obj != null) {
            this.desc = obj.desc;
        }
    }

    /**
     * Only tag 1 is recognised; any other tag leaves desc as it was.
     */
    public final PublicDesc fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_DESC:
                this.desc = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PublicDesc) {
            return equals(this.desc, ((PublicDesc) other).desc);
        }
        return false;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is desc's String hash, so an empty or null desc gives 0, which is never cached
        // and is recomputed on each call.
        result = this.desc != null ? this.desc.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}

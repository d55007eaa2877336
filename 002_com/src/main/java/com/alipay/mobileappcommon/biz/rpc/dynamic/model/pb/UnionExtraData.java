/*
 * A key-value pair carried as a Wire protobuf message. Fields are filled one at a time through
 * fillTagValue by tag number. equals compares both fields through the base class helper, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

public final class UnionExtraData extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public UnionExtraData() {
    }

    public UnionExtraData(UnionExtraData message) {
        super();
        // A null source leaves both fields null instead of throwing.
        if (message != null) {
            this.key = message.key;
            this.value = message.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UnionExtraData) {
            return equals(this.key, ((UnionExtraData) obj).key) && equals(this.value, ((UnionExtraData) obj).value);
        }
        return false;
    }

    /**
     * Tag 1 sets key and tag 2 sets value. Any other tag is ignored, and the same instance is
     * returned so calls can be chained. A non-String value throws ClassCastException.
     */
    public final UnionExtraData fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.key = (String) value;
                break;
            case 2:
                this.value = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks a hash not yet computed, so a pair whose real hash is 0 is recomputed on each
        // call. Example: key "a" (hash 97) with a null value gives 97*37+0 = 3589.
        if (result == 0) {
            result = ((this.key != null ? this.key.hashCode() : 0) * 37) + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}

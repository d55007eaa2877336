/*
 * Wire protobuf message that holds a key string under tag 1 and a value string under tag 2. It is
 * filled by tag through fillTagValue or copied from another instance. equals requires both strings
 * to match, and hashCode combines them in tag order and caches the result in the inherited
 * hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class MapConstructorPB extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public MapConstructorPB() {
    }

    public MapConstructorPB(MapConstructorPB builder) {
        super();
        if (builder != null) {
            this.key = builder.key;
            this.value = builder.value;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapConstructorPB)) {
            return false;
        }
        MapConstructorPB mapConstructorPB = (MapConstructorPB) obj;
        if (!equals(this.key, mapConstructorPB.key) || !equals(this.value, mapConstructorPB.value)) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 1 sets key and tag 2 sets value; other tags are ignored, a non-String value throws
     * ClassCastException, and this is returned for chaining.
     */
    public final MapConstructorPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.key = (String) obj;
                break;
            case 2:
                this.value = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is key hash * 37 + value hash, with null counted as 0, so swapping the two
            // strings changes the result. Key "a" (97) with value "b" (98) gives 3687, while key
            // "b" with value "a" gives 3723.
            int hashCode = (this.key != null ? this.key.hashCode() : 0) * 37;
            if (this.value != null) {
                i = this.value.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}

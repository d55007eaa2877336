/*
 * Holds one string key and one string value as a Wire protobuf message, used as a list entry for
 * the configMap of PBClientStageView. Like the other messages here, it has empty and copy
 * constructors, filling by tag and cached value-based hashing.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBMap extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @ProtoField(
            tag = 1,
            type = Datatype.STRING
    )
    public String key;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING
    )
    public String value;

    public PBMap() {
    }

    /**
     * Copies key and value; a null source leaves both null.
     */
    public PBMap(PBMap resType) {
        super();
        if (resType != null) {
            this.key = resType.key;
            this.value = resType.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBMap)) {
            return false;
        } else {
            PBMap other = (PBMap) obj;
            return this.equals(this.key, other.key) && this.equals(this.value, other.value);
        }
    }

    /**
     * Tag 1 sets key and tag 2 sets value. The parameter named value shadows the field, so the
     * field is reached through this.
     */
    public final PBMap fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.key = (String) value;
                break;
            case 2:
                this.value = (String) value;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: key "a" (hash 97) with value null gives 97*37 + 0 = 3589. A key and value
            // that are both null, or any pair that sums to 0, give 0, which is treated as uncached
            // and rebuilt on each call.
            int hash = this.key != null ? this.key.hashCode() : 0;
            int result2 = hash * 37;
            hash = this.value != null ? this.value.hashCode() : 0;
            result2 += hash;
            this.hashCode = result2;
            return result2;
        } else {
            return result;
        }
    }
}

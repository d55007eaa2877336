/*
 * Carries one string key and one string value as a protobuf message, set by tag through
 * fillTagValue (1 for key, 2 for value) or copied from another PBMap. equals compares both
 * strings, and hashCode caches key * 37 + value.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBMap extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String key;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String value;

    public PBMap(PBMap other) {
        super();
        if (other == null) {
            return;
        }
        this.key = other.key;
        this.value = other.value;
    }

    /**
     * Unknown tags leave the message unchanged, and a non-String obj for tag 1 or 2 throws
     * ClassCastException.
     */
    public final PBMap fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.key = (String) obj;
                return this;
            case 2:
                this.value = (String) obj;
                return this;
            default:
                return this;
        }
    }

    public PBMap() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBMap)) {
            return false;
        }
        PBMap other = (PBMap) obj;
        return equals(this.key, other.key) && equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Null strings contribute 0, so a PBMap with both fields null hashes to 0. Because 0 also
        // marks an empty cache, that hash is recomputed on every call. Key "a" (hash 97) with a
        // null value gives 97 * 37 = 3589.
        int valueHash = 0;
        int hashCode = this.key != null ? this.key.hashCode() : 0;
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        hashCode = (hashCode * 37) + valueHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}

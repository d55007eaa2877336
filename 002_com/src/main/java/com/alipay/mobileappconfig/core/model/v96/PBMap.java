/*
 * Holds one key string and one value string as a Wire message. fillTagValue sets them by tag, the
 * copy constructor duplicates them, and equals and a cached hashCode cover both.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

public final class PBMap extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public PBMap() {
    }

    /**
     * A null argument leaves both the key and the value null.
     */
    public PBMap(PBMap map) {
        super();
        if (map != null) {
            this.key = map.key;
            this.value = map.value;
        }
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
        if (!equals(this.key, other.key) || !equals(this.value, other.value)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 sets key and tag 2 sets value. Other tags are ignored, and a non-String value throws
     * ClassCastException.
     */
    public final PBMap fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.key = (String) obj;
                break;
            case 2:
                this.value = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Computes keyHash * 37 + valueHash, with nulls counting as 0. For example, key "k" (hash 107)
     * with a null value gives 3959. A pair with both fields null hashes to 0 and is recomputed on
     * every call.
     */
    @Override
    public final int hashCode() {
        int valueHash = 0;
        // computed once and cached in the inherited hashCode field
        int result = this.hashCode;
        if (result == 0) {
            int keyHash;
            if (this.key != null) {
                keyHash = this.key.hashCode();
            } else {
                keyHash = 0;
            }
            keyHash *= 37;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            result = keyHash + valueHash;
            this.hashCode = result;
        }
        return result;
    }
}

/*
 * Holds one string key and one string value as a Wire protobuf message. It is filled by tag
 * through fillTagValue or copied from another entry, and equals and a cached hashCode cover both
 * fields.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString builder) {
        super();
        if (builder != null) {
            this.key = builder.key;
            this.value = builder.value;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntryStringString)) {
            return false;
        }
        EntryStringString other = (EntryStringString) o;
        if (!equals(this.key, other.key)) {
            return false;
        }
        return equals(this.value, other.value);
    }

    /**
     * Tag 1 sets key and tag 2 sets value. Any other tag is ignored, and this is returned so calls
     * can be chained.
     */
    public final EntryStringString fillTagValue(int tag, Object value) {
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
        int result;
        int i = 0;
        int hashCode = this.hashCode;
        // A nonzero cached value is returned directly; 0 means the hash has not been computed yet.
        if (hashCode != 0) {
            return hashCode;
        }
        if (this.key != null) {
            result = this.key.hashCode();
        } else {
            result = 0;
        }
        // Example: key "a" (hash 97) and value "b" (hash 98) give 97 * 37 + 98 = 3687. A null
        // field counts as 0.
        result *= 37;
        if (this.value != null) {
            i = this.value.hashCode();
        }
        hashCode = result + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}

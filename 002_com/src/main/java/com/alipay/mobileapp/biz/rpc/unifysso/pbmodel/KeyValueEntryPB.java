/*
 * Holds one string key and one string value as a Wire protobuf message. It offers a copy
 * constructor, field-by-field equality, a hash cached in the inherited field, and a setter that
 * assigns a field chosen by its tag number.
 */
package com.alipay.mobileapp.biz.rpc.unifysso.pbmodel;

import com.squareup.wire.Message;

public final class KeyValueEntryPB extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    /**
     * Key的定义
     */
    public static final int TAG_KEY = 1;
    /**
     * value的定义
     */
    public static final int TAG_VALUE = 2;
    /**
     * key
     */
    public String key;
    /**
     * value
     */
    public String value;

    public KeyValueEntryPB() {
    }

    /**
     * A null source leaves both fields null; otherwise both string references are taken from the
     * source.
     */
    public KeyValueEntryPB(KeyValueEntryPB other) {
        super();
        if (other == null) {
            return;
        }

        this.key = other.key;
        this.value = other.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof KeyValueEntryPB))
            return false;
        KeyValueEntryPB other = (KeyValueEntryPB) o;
        return equals(key, other.key) && equals(value, other.value);
    }

    @SuppressWarnings("unchecked")
    public final KeyValueEntryPB fillTagValue(int tag, Object value) {

        switch (tag) {
            case TAG_KEY:
                this.key = (String) value;
                break;
            case TAG_VALUE:
                this.value = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;

        // Zero marks the cached hash as not yet computed, so a hash that really comes out to zero,
        // as with both fields null, is recomputed on every call.
        if (0 == result) {
            result = 0;
            result = result * 37 + (key != null ? key.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}

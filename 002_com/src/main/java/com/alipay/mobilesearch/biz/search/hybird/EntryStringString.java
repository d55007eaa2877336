/*
 * Holds one key string and one value string as a message. It is filled field by field through
 * fillTagValue with tags 1 and 2, and it is compared and hashed by both fields.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public String key;
    public String value;

    public EntryStringString() {}

    /**
     * A null source leaves both fields null; otherwise both strings are taken from the source.
     */
    public EntryStringString(EntryStringString extra) {
        super();
        if (extra != null) {
            this.key = extra.key;
            this.value = extra.value;
        }
    }

    /**
     * Unknown tags are ignored, and a non-String value throws ClassCastException; the method
     * returns this so calls can be chained.
     */
    public final EntryStringString fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_KEY:
                this.key = (String) tagValue;
                break;
            case TAG_VALUE:
                this.value = (String) tagValue;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof EntryStringString)) {
            return false;
        }

        EntryStringString other = (EntryStringString) obj;
        return equals(this.key, other.key) && equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed cache. For example, key "a" with a null value gives 97 * 37 + 0
        // = 3589, which is stored for later calls.
        int hashCode = this.hashCode;
        if (hashCode == 0) {

            hashCode = this.key != null ? this.key.hashCode() : 0;
            hashCode = hashCode * 37 + (this.value != null ? this.value.hashCode() : 0);

            this.hashCode = hashCode;
        }

        return hashCode;
    }

}

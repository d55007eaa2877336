/*
 * Holds one string key/value pair as a Wire message, with tag 1 for the key and tag 2 for the
 * value. MapStringString uses a list of these as its entries.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    
    /**
     * 字段标签：key
     */
    public static final int TAG_KEY = 1;
    /**
     * 字段标签：value
     */
    public static final int TAG_VALUE = 2;

    public EntryStringString() {

    }

    /**
     * Copies key and value by reference. A null argument leaves both fields null.
     */
    public EntryStringString(EntryStringString builder) {
        super();
        if (builder == null) {
            return;
        }
        key = builder.key;
        value = builder.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EntryStringString)) {
            return false;
        }
        EntryStringString o = (EntryStringString) object;
        return ((equals(key, o.key)) && (equals(value, o.value)));
    }

    /**
     * Caches the hash computed as key hash times 37 plus value hash, with null counting as 0. For
     * example, key "a" (hash 97) and a null value give 97*37 = 3589.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (((key != null) ? key.hashCode() : 0) * 37 + ((value != null) ? value.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    /**
     * Tag 1 sets the key and tag 2 sets the value. Any other tag is ignored, and a non-String
     * value throws ClassCastException.
     */
    public final EntryStringString fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_KEY:
                this.key = ((String) tagValue);
                break;
            case TAG_VALUE:
                this.value = ((String) tagValue);
                break;
        }
        return this;
    }

    /**
     * Key  DEFAULT_Key  {@link #DEFAULT_KEY}
     */
    public String key;

    /**
     * Value  DEFAULT_Value  {@link #DEFAULT_VALUE}
     */
    public String value;


}

/*
 * Carries one key and value pair of strings as a Wire protobuf message. It can be set by tag,
 * copied, and compared and hashed on both fields.
 */
package com.alipay.secuprod.biz.service.gw.stockv51.request;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public String key;

    public String value;

    public EntryStringString() {}

    public EntryStringString(EntryStringString other) {
        super();
        if (other == null) {
            return;
        }
        this.key = other.key;
        this.value = other.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EntryStringString)) return false;
        EntryStringString other = (EntryStringString) o;
        return equals(key, other.key) && equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For key "a" (hash 97) and a null value, the result is 97 * 37 + 0 = 3589, which is
            // then cached in the inherited hashCode field.
            result = (((key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0)));
            hashCode = result;
        }
        return result;
    }

    /**
     * Tag 1 sets key and tag 2 sets value. The parameter named value shadows the field, which is
     * why the field is written as this.value.
     */
    public final EntryStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:{
                this.key = (String) value;
                break;
            }
            case 2:{
                this.value = (String) value;
                break;
            }
        }
        return this;
    }
}

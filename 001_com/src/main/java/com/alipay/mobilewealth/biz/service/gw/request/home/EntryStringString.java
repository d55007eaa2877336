/*
 * One key/value pair of strings encoded as a Wire protobuf message, with key on tag 1 and value on
 * tag 2; MapStringString holds a repeated list of these to stand for a string map. Instances are
 * filled either through the copy constructor or field by field through fillTagValue, and equality
 * and hashing cover both fields.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class EntryStringString extends Message {

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String key;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String value;

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString builder) {
        super();
        if (builder == null) {
            return;
        }
        this.key = builder.key;
        this.value = builder.value;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a pair
        // whose hash works out to 0 (both fields null) is recomputed on each call. Example: key
        // "a" (97) with value null gives 97*37 = 3589.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntryStringString)) {
            return false;
        }
        EntryStringString oEntryStringString = (EntryStringString) o;
        return equals(key, oEntryStringString.key)
                && equals(value, oEntryStringString.value);
    }

    /**
     * Unknown tags are ignored, and a non-String value throws ClassCastException.
     */
    public final EntryStringString fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_KEY:
                this.key = (String) value$;
                break;
            case TAG_VALUE:
                this.value = (String) value$;
                break;
            default:
                break;
        }

        return this;
    }

}

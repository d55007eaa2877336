/*
 * Holds one string key and one string value as a Wire protobuf message with fields tagged 1 and 2,
 * and serves as the element type of MapStringString's repeated entries. Both fields stay null
 * until they are set directly, copied from another entry or filled by tag.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class EntryStringString extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String key;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String value;

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString orig) {
        super();
        if (orig != null) {
            this.key = orig.key;
            this.value = orig.value;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntryStringString)) {
            return false;
        }
        EntryStringString o2 = (EntryStringString) o;
        return equals(this.key, o2.key) && equals(this.value, o2.value);
    }

    /**
     * Sets the field for a decoded tag and returns this for chaining; tags other than 1 and 2 are
     * ignored, and a value that is not a String throws ClassCastException.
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

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a key hash
     * k and value hash v give k*37 + v, so key "a" (hash 97) with a null value gives 3589.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i;
            if (this.key != null) {
                i = this.key.hashCode();
            } else {
                i = 0;
            }
            int i2 = i * 37;
            if (this.value != null) {
                i = this.value.hashCode();
            } else {
                i = 0;
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }
}

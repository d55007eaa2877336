/*
 * Carries one string key and one string value as a Wire protobuf message (tags 1 and 2), filled by
 * tag or copied from another instance, and compared and hashed over both fields.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class KeyValueEntryPB extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String key;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String value;

    public KeyValueEntryPB() {
    }

    /**
     * Shares both references with the source; a null source leaves both fields null.
     */
    public KeyValueEntryPB(KeyValueEntryPB builder) {
        super();
        if (builder != null) {
            this.key = builder.key;
            this.value = builder.value;
        }
    }

    /**
     * Both tags expect a String; any other tag is ignored and this is returned.
     */
    public final KeyValueEntryPB fillTagValue(int tag, Object value) {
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

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueEntryPB) || !equals(this.key, ((KeyValueEntryPB) obj).key) || !equals(this.value, ((KeyValueEntryPB) obj).value)) {
            return false;
        }
        return true;
    }

    /**
     * Cached once nonzero. With key "a" and value "b" the hash is 97*37+98 = 3687; a null field
     * counts as 0.
     */
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.key != null) {
            hashCode = this.key.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 37;
        if (this.value != null) {
            i = this.value.hashCode();
        }
        result = i2 + i;
        this.hashCode = result;
        return result;
    }
}

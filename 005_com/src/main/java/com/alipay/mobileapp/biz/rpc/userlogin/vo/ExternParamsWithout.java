/*
 * Wire protobuf message carrying one string key (tag 1) and one string value (tag 2). Instances
 * are built empty, copied from another message, or filled tag by tag through fillTagValue; equals
 * compares both fields through the inherited two-argument equals helper.
 */
package com.alipay.mobileapp.biz.rpc.userlogin.vo;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ExternParamsWithout extends Message {

    public static final String DEFAULT_KEY    = "";
    public static final String DEFAULT_VALUE  = "";
    public static final int    TAG_KEY        = 1;
    public static final int    TAG_VALUE      = 2;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String              key;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String              value;

    public ExternParamsWithout() {
    }

    /**
     * A null source leaves both fields null instead of throwing.
     */
    public ExternParamsWithout(ExternParamsWithout message) {
        super();
        if (message == null) {
            return;
        }
        this.key = message.key;
        this.value = message.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExternParamsWithout)) {
            return false;
        }
        ExternParamsWithout o = (ExternParamsWithout) other;
        return equals(key, o.key) && equals(value, o.value);
    }

    @Override
    public final int hashCode() {
        // Caches the hash in the inherited hashCode field, with zero meaning not yet computed; key
        // "a" and a null value give 97 * 37 = 3589.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags other than 1 and 2 are ignored; a non-String value throws ClassCastException.
     */
    public final ExternParamsWithout fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_KEY:
                key = (String) value;
                break;
            case TAG_VALUE:
                this.value = (String) value;
                break;
        }
        return this;
    }
}

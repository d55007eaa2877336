/*
 * Holds one string key and one string value as a Wire message under tags 1 and 2. fillTagValue
 * sets either one by tag, equals compares both, and hashCode caches their combined hash.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    @ProtoField(tag = TAG_KEY, type = Message.Datatype.STRING)
    public String key;

    @ProtoField(tag = TAG_VALUE, type = Message.Datatype.STRING)
    public String           value;

    public EntryStringString(){
    }

    /**
     * A null argument returns early and leaves both fields null.
     */
    public EntryStringString(EntryStringString builder) {
        super();

        if (builder == null) {
            return;
        }

        this.key = builder.key;
        this.value = builder.value;
    }

    /**
     * The casts are unchecked, so a non-String value throws ClassCastException. Any number other
     * than 1 or 2 changes nothing, and every path returns this.
     */
    public final EntryStringString fillTagValue(int numberValue, Object object) {
        switch (numberValue) {
            case 1:
                this.key = ((String) object);
                return this;
            case 2:
                this.value = ((String) object);
                return this;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as keyHash * 37 + valueHash. For key "a" and a null value this is 97
        // * 37 = 3589. With both fields null the result is 0, which is never treated as cached, so
        // it is recomputed on every call.
        if (this.hashCode == 0) {
            this.hashCode = ((this.key != null ? this.key.hashCode() : 0) * 37 + (this.value != null ? this.value
                .hashCode() : 0));
        }
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof EntryStringString)) {
            return false;
        }

        EntryStringString builder = (EntryStringString) obj;

        return equals(this.key, builder.key) && equals(this.value, builder.value);
    }

}

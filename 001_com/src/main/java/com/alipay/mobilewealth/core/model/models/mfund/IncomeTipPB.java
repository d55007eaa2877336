/*
 * Wire protobuf message pairing a text (tag 6) with a scheme string (tag 7). fillTagValue, the
 * copying constructor, equals and hashCode all cover both fields, and hashCode caches its result
 * in the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class IncomeTipPB extends Message {
    public static final String DEFAULT_SCHEME = "";
    public static final String DEFAULT_TEXT = "";
    public static final int TAG_SCHEME = 7;
    public static final int TAG_TEXT = 6;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String scheme;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String text;

    public IncomeTipPB() {
    }

    public IncomeTipPB(IncomeTipPB source) {
        super();
        if (source != null) {
            this.text = source.text;
            this.scheme = source.scheme;
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof IncomeTipPB) && equals(this.text, ((IncomeTipPB) other).text) && equals(this.scheme, ((IncomeTipPB) other).scheme));
    }

    /**
     * Tag 6 sets text and tag 7 sets scheme; other tags are ignored, and this is returned.
     */
    public final IncomeTipPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.text = (String) value;
                break;
            case 7:
                this.scheme = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Starts at 0 so a null scheme adds nothing. Text "a" with a null scheme hashes to 97 * 37
        // = 3589, and with both fields null the hash is 0, which is recomputed on each call.
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (this.text != null) {
                hashCode = this.text.hashCode();
            } else {
                hashCode = 0;
            }
            int i2 = hashCode * 37;
            if (this.scheme != null) {
                i = this.scheme.hashCode();
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }
}

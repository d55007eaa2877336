/*
 * Wire protobuf message pairing a tip text (tag 6) with a scheme string (tag 7). fillTagValue sets
 * each field by its tag, and equals and hashCode both use text, then scheme.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class IncomeTipPB extends Message {
    public static final String DEFAULT_SCHEME = "";
    public static final String DEFAULT_TEXT = "";
    public static final int TAG_SCHEME = 7;
    public static final int TAG_TEXT = 6;
    public String scheme;
    public String text;

    public IncomeTipPB() {
    }

    /**
     * Shares the source's string references; a null source gives an instance with both fields
     * null.
     */
    public IncomeTipPB(IncomeTipPB incomeTipPB) {
        super();
        if (incomeTipPB != null) {
            this.text = incomeTipPB.text;
            this.scheme = incomeTipPB.scheme;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IncomeTipPB)) {
            return false;
        }
        IncomeTipPB incomeTipPB = (IncomeTipPB) obj;
        return equals(this.text, incomeTipPB.text) && equals(this.scheme, incomeTipPB.scheme);
    }

    /**
     * An unknown tag leaves the message unchanged; the cast throws ClassCastException if obj is
     * not a String.
     */
    public final IncomeTipPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.text = (String) obj;
                break;
            case 7:
                this.scheme = (String) obj;
                break;
        }
        return this;
    }

    // Computed once and cached in the inherited hashCode field.
    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: text null and scheme "a" gives 0, then 0 * 37 + 97 = 97.
            result = this.text != null ? this.text.hashCode() : 0;
            result = (result * 37) + (this.scheme != null ? this.scheme.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}

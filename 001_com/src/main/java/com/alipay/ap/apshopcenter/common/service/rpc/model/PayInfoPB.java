/*
 * A Wire protobuf message with two optional string fields at tags 1 and 2. Its fields are set by
 * the copy constructor or through fillTagValue. equals compares both fields in tag order. hashCode
 * combines them with a multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PayInfoPB extends Message {
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_PAYURL = "";
    public static final int TAG_TEXT = 1;
    public static final int TAG_PAYURL = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String text;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String payUrl;

    public PayInfoPB() {

    }

    public PayInfoPB(PayInfoPB payInfoPB) {
        super();
        // A null source returns early and leaves both fields null.
        if (payInfoPB == null) {
            return;
        }
        this.text = payInfoPB.text;
        this.payUrl = payInfoPB.payUrl;
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof PayInfoPB) {
                final PayInfoPB payInfoPB = (PayInfoPB) object;
                // The first mismatch returns false. Two null fields count as equal.
                if (!equals(text, payInfoPB.text)) {
                    return false;
                }
                if (equals(payUrl, payInfoPB.payUrl)) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Unknown tags are ignored. A value that is not a String throws ClassCastException.
     */
    public final PayInfoPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                text = (String) object;
                break;
            case 2:
                payUrl = (String) object;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Field order matters to the result. For example, text null and payUrl "a" give 0*37+97 =
        // 97, while the reverse gives 97*37 = 3589.
        if (result == 0) {
            int i = 0;
            if (text != null) {
                i = text.hashCode();
            }
            int j = 0;
            if (payUrl != null) {
                j = payUrl.hashCode();
            }
            result = j + i * 37;
            hashCode = result;
        }
        return result;
    }
}

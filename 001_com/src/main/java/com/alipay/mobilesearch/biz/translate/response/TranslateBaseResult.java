/*
 * Protobuf status block nested in the translation result, with a success flag, an int result code,
 * a follow-up action string and an extension string on tags 1 to 4. Its layout matches the detect
 * status block field for field, yet the two are separate types, so one cannot stand in for the
 * other. Each method walks the four fields in tag order.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TranslateBaseResult extends Message {

    public static final Boolean DEFAULT_SUCCESS      = false;
    public static final Integer DEFAULT_RESULTCODE   = 0;
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_BASEEXT      = "";
    /**
     * Tag numbers are the encoded field identifiers shared with the peer, so reusing or
     * renumbering one changes how existing payloads are read.
     */
    public static final int     TAG_SUCCESS          = 1;
    public static final int     TAG_RESULTCODE       = 2;
    public static final int     TAG_FOLLOWACTION     = 3;
    public static final int     TAG_BASEEXT          = 4;
    @ProtoField(tag = TAG_SUCCESS, type = Datatype.BOOL)
    public Boolean              success;
    @ProtoField(tag = TAG_RESULTCODE, type = Datatype.INT32)
    public Integer              resultCode;
    @ProtoField(tag = TAG_FOLLOWACTION, type = Datatype.STRING)
    public String               followAction;
    @ProtoField(tag = TAG_BASEEXT, type = Datatype.STRING)
    public String               baseExt;

    public TranslateBaseResult() {
    }

    /**
     * With a null argument the constructor returns early, producing a result whose four fields are
     * all null.
     */
    public TranslateBaseResult(TranslateBaseResult translateBaseResult) {
        super();
        if (translateBaseResult == null) {
            return;
        }
        this.success = translateBaseResult.success;
        this.resultCode = translateBaseResult.resultCode;
        this.followAction = translateBaseResult.followAction;
        this.baseExt = translateBaseResult.baseExt;
    }

    /**
     * Each case casts to the field's declared type; for example, tag 2 expects an Integer.
     * Unmatched tags are skipped without error.
     */
    public final TranslateBaseResult fillTagValue(int tag, Object position) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) position;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) position;
                break;
            case TAG_FOLLOWACTION:
                this.followAction = (String) position;
                break;
            case TAG_BASEEXT:
                this.baseExt = (String) position;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TranslateBaseResult))
            return false;
        else {
            TranslateBaseResult result = (TranslateBaseResult) obj;
            // Fields are compared in tag order and the first mismatch returns false, so two
            // results that differ only in baseExt reach the last check.
            if (!equals(this.success, result.success)) {
                return false;
            }
            if (!equals(this.resultCode, result.resultCode)) {
                return false;
            }
            if (!equals(this.followAction, result.followAction)) {
                return false;
            }
            return equals(this.baseExt, result.baseExt);
        }
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, success FALSE (hash 1237), resultCode 5 and both strings null give
            // ((1237*37+5)*37+0)*37+0 = 62664606. That value is then stored in the inherited
            // hashCode field.
            result = ((((success != null) ? success.hashCode() : 0) * 37
                             + ((resultCode != null) ? resultCode.hashCode() : 0)) * 37
                             + ((followAction != null) ? followAction.hashCode() : 0)) * 37
                             + ((baseExt != null) ? baseExt.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

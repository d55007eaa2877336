/*
 * Holds the result of presenting a pass: a success flag, result code, description and view text,
 * plus the present out id, pass id and present status string. It is a Wire message whose seven
 * fields map to tags 1 to 7. fillTagValue sets one field by tag, the copy constructor duplicates
 * all seven, and equals and hashCode compare and fold them in the same tag order. The hash is
 * cached once computed, so the fields should not change after the result has been hashed.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PresentPassResult extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_PRESENTOUTID = "";
    public static final String DEFAULT_PRESENTSTATUS = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * These are constants only, and unset fields remain null, so a result with no success value is
     * not equal to one with success = false.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_PASSID = 6;
    public static final int TAG_PRESENTOUTID = 5;
    public static final int TAG_PRESENTSTATUS = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    /**
     * Field declaration order differs from tag order; the tag numbers, not this order, decide the
     * wire encoding and the order used by every method below.
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String presentOutId;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String presentStatus;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    public PresentPassResult() {
    }

    /**
     * Makes a shallow copy of all seven references; a null source produces a result with every
     * field null.
     */
    public PresentPassResult(PresentPassResult source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.resultView = source.resultView;
            this.presentOutId = source.presentOutId;
            this.passId = source.passId;
            this.presentStatus = source.presentStatus;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PresentPassResult)) {
            return false;
        }
        PresentPassResult other = (PresentPassResult) object;
        // success is compared first, so two results that differ only in success fail at the first
        // check.
        if (equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.presentOutId, other.presentOutId)
                && equals(this.passId, other.passId)
                && equals(this.presentStatus, other.presentStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1 to 7 each set exactly one field; an unknown tag changes nothing and the method still
     * returns this.
     */
    public final PresentPassResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.presentOutId = (String) value;
                break;
            case 6:
                this.passId = (String) value;
                break;
            case 7:
                this.presentStatus = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // 0 doubles as the not-computed marker, so a hash that works out to 0 is recomputed on
        // each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // Boolean.hashCode gives 1231 for true and 1237 for false, so success = false with every
        // other field null gives 1237 * 37^6 before int wrap-around, since null fields add 0.
        int hashCode = ((((((this.success != null ? this.success
                .hashCode() : 0) * 37 + (this.resultCode != null ? this.resultCode
                .hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc
                .hashCode() : 0)) * 37 + (this.resultView != null ? this.resultView
                .hashCode() : 0)) * 37 + (this.presentOutId != null ? this.presentOutId
                .hashCode() : 0)) * 37 + (this.passId != null ? this.passId
                .hashCode() : 0)) * 37 + (this.presentStatus != null ? this.presentStatus
                .hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}

/*
 * Holds the outcome of a pre-validation call as a Wire protobuf message: a success flag, a result
 * code with description and view text, a card count, a return URL, a needMic flag, a bizId and a
 * verifyId. Fields are public and start as null, and callers can set them one at a time through
 * fillTagValue using the same tag numbers that the ProtoField annotations and TAG_ constants
 * carry. equals and hashCode both walk all nine fields in tag order 1 to 9.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PreValidateResultPB extends Message {
    /**
     * Neither constructor assigns these DEFAULT_ values, so a field that was never set reads as
     * null rather than as its default.
     */
    public static final String DEFAULT_BIZID = "";
    public static final Integer DEFAULT_CARDCOUNT = Integer.valueOf(0);
    public static final Boolean DEFAULT_NEEDMIC = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_RETURNURL = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_VERIFYID = "";
    /**
     * Each TAG_ value equals the tag in the matching ProtoField annotation and the case that sets
     * that field in fillTagValue; changing one without the others would route a value to the wrong
     * field.
     */
    public static final int TAG_BIZID = 8;
    public static final int TAG_CARDCOUNT = 5;
    public static final int TAG_NEEDMIC = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_RETURNURL = 6;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VERIFYID = 9;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String bizId;
    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer cardCount;
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public Boolean needMic;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String returnUrl;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String verifyId;

    public PreValidateResultPB() {
    }

    /**
     * Copies each field reference from other; passing null gives the same all-null message as the
     * no-argument constructor.
     */
    public PreValidateResultPB(PreValidateResultPB other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.resultView = other.resultView;
        this.cardCount = other.cardCount;
        this.returnUrl = other.returnUrl;
        this.needMic = other.needMic;
        this.bizId = other.bizId;
        this.verifyId = other.verifyId;
    }

    /**
     * Two messages are equal only when all nine fields match under the inherited two-argument
     * equals helper; an argument of another type, or null, gives false.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PreValidateResultPB)) {
            return false;
        }
        PreValidateResultPB other = (PreValidateResultPB) o;
        if (equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView) && equals(this.cardCount, other.cardCount) && equals(this.returnUrl, other.returnUrl) && equals(this.needMic, other.needMic) && equals(this.bizId, other.bizId) && equals(this.verifyId, other.verifyId)) {
            return true;
        }
        return false;
    }

    /**
     * Assigns value to the field whose tag matches and returns this so calls can be chained; a tag
     * outside 1 to 9 is ignored, and a value of the wrong type for its tag, such as a String for
     * tag 1, throws ClassCastException at the cast.
     */
    public final PreValidateResultPB fillTagValue(int tag, Object value) {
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
                this.cardCount = (Integer) value;
                break;
            case 6:
                this.returnUrl = (String) value;
                break;
            case 7:
                this.needMic = (Boolean) value;
                break;
            case 8:
                this.bizId = (String) value;
                break;
            case 9:
                this.verifyId = (String) value;
                break;
        }
        return this;
    }

    /**
     * Builds the hash as h = h * 37 + fieldHash over the fields in tag order, with 0 for a null
     * field, and stores it in the inherited hashCode field so later calls return it without
     * recomputing.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a message whose hash really is 0, such as one with all
        // nine fields null, recomputes on every call; fillTagValue does not reset this cache.
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            if (this.resultCode != null) {
                i2 = this.resultCode.hashCode();
            }
            // Folds the first three fields at once as success * 37 * 37 + resultCode * 37 +
            // resultDesc; the local hashCode is then reused as scratch space for each remaining
            // field.
            int i3 = ((i2 + (i * 37)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            if (this.resultView != null) {
                hashCode = this.resultView.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i3 * 37) + hashCode;
            if (this.cardCount != null) {
                hashCode = this.cardCount.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 * 37) + hashCode;
            if (this.returnUrl != null) {
                hashCode = this.returnUrl.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 * 37) + hashCode;
            if (this.needMic != null) {
                hashCode = this.needMic.hashCode();
            } else {
                hashCode = 0;
            }
            i2 = (i2 * 37) + hashCode;
            if (this.bizId != null) {
                hashCode = this.bizId.hashCode();
            } else {
                hashCode = 0;
            }
            // Example: with only verifyId set, every earlier term is 0, so the final result equals
            // verifyId.hashCode().
            hashCode = (i2 * 37) + hashCode;
            if (this.verifyId != null) {
                i2 = this.verifyId.hashCode();
            } else {
                i2 = 0;
            }
            hashCode = (hashCode * 37) + i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

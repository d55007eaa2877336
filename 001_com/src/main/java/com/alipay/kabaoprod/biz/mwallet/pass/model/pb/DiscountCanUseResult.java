/*
 * Holds the reply to a can-use check as a Wire protobuf message with seven fields tagged 1 to 7.
 * They are a success flag, result code, description and view strings, a pass id, a canUse flag and
 * a data string. Decoding sets each field through fillTagValue, whose casts expect Boolean for
 * tags 1 and 6 and String for the rest. equals compares all seven fields, and hashCode folds them
 * in tag order with multiplier 37. The hash is kept in the hashCode field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DiscountCanUseResult extends Message {
    /**
     * Defaults for the two flags and five strings. The fields are not set from them here, so a
     * missing field stays null rather than taking these values.
     */
    public static final Boolean DEFAULT_CANUSE = Boolean.valueOf(false);
    public static final String DEFAULT_DATA = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_CANUSE = 6;
    public static final int TAG_DATA = 7;
    public static final int TAG_PASSID = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 6, type = Datatype.BOOL)
    public Boolean canUse;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String data;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    public DiscountCanUseResult() {
    }

    /**
     * A null source gives an instance with all seven fields null; otherwise the Boolean and String
     * references are shared with the source.
     */
    public DiscountCanUseResult(DiscountCanUseResult discountCanUseResult) {
        super();
        if (discountCanUseResult != null) {
            this.success = discountCanUseResult.success;
            this.resultCode = discountCanUseResult.resultCode;
            this.resultDesc = discountCanUseResult.resultDesc;
            this.resultView = discountCanUseResult.resultView;
            this.passId = discountCanUseResult.passId;
            this.canUse = discountCanUseResult.canUse;
            this.data = discountCanUseResult.data;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiscountCanUseResult)) {
            return false;
        }
        DiscountCanUseResult discountCanUseResult = (DiscountCanUseResult) obj;
        // Stops at the first differing field, checking in tag order. The inherited two-argument
        // equals compares each pair.
        if (!equals(this.success, discountCanUseResult.success) || !equals(this.resultCode, discountCanUseResult.resultCode) || !equals(this.resultDesc, discountCanUseResult.resultDesc) || !equals(this.resultView, discountCanUseResult.resultView) || !equals(this.passId, discountCanUseResult.passId) || !equals(this.canUse, discountCanUseResult.canUse) || !equals(this.data, discountCanUseResult.data)) {
            return false;
        }
        return true;
    }

    /**
     * Tags 1 and 6 must carry Boolean values and the others String values, or the cast throws
     * ClassCastException. Tags outside 1 to 7 are skipped.
     */
    public final DiscountCanUseResult fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.passId = (String) obj;
                break;
            case 6:
                this.canUse = (Boolean) obj;
                break;
            case 7:
                this.data = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int dataHash = 0;
        int result = this.hashCode;
        // A stored zero is treated as not computed, so a message that hashes to zero is rehashed
        // on every call. The cache is never cleared, so every field should be set before the first
        // call.
        if (result != 0) {
            return result;
        }
        int hashCode;
        int fieldHash;
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }
        // Each step adds the next field's hash and multiplies by 37, and the int wraps silently on
        // overflow.
        hashCode *= 37;
        if (this.resultCode != null) {
            fieldHash = this.resultCode.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (hashCode + fieldHash) * 37;
        if (this.resultDesc != null) {
            fieldHash = this.resultDesc.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        if (this.resultView != null) {
            fieldHash = this.resultView.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        if (this.passId != null) {
            fieldHash = this.passId.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        // Boolean hashes are 1231 for true and 1237 for false. With only canUse true, the result
        // is (0+1231)*37 = 45547, and data then adds zero.
        if (this.canUse != null) {
            fieldHash = this.canUse.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        if (this.data != null) {
            dataHash = this.data.hashCode();
        }
        // The last field is added without a trailing multiply.
        result = result + dataHash;
        this.hashCode = result;
        return result;
    }
}

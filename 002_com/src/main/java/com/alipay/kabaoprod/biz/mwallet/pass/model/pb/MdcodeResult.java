/*
 * Holds a result message in Wire protobuf form: a Boolean success flag at tag 1 and five strings
 * at tags 2 to 6. fillTagValue assigns one decoded field per call. The copy constructor duplicates
 * all six fields. equals and hashCode both go through the fields in tag order (success,
 * resultCode, resultDesc, resultView, passId, operation). The hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class MdcodeResult extends Message {
    public static final String DEFAULT_OPERATION = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * This default is never applied by this class; success stays null until it is set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * The literal case labels in fillTagValue repeat these numbers, so both must change together.
     */
    public static final int TAG_OPERATION = 6;
    public static final int TAG_PASSID = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String operation;
    public String passId;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    /**
     * A Boolean object rather than a primitive, so it can be null when tag 1 was never filled.
     */
    public Boolean success;

    public MdcodeResult() {
    }

    public MdcodeResult(MdcodeResult message) {
        super();
        // A null source gives an instance with all six fields null.
        if (message != null) {
            success = message.success;
            resultCode = message.resultCode;
            resultDesc = message.resultDesc;
            resultView = message.resultView;
            passId = message.passId;
            operation = message.operation;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MdcodeResult)) {
            return false;
        }
        MdcodeResult mdcodeResult = (MdcodeResult) obj;
        // All six fields must match through the inherited equals helper, so a null success and
        // Boolean.FALSE are compared as different values.
        if (!(equals(this.success, mdcodeResult.success) && equals(this.resultCode, mdcodeResult.resultCode) && equals(this.resultDesc, mdcodeResult.resultDesc) && equals(this.resultView, mdcodeResult.resultView) && equals(this.passId, mdcodeResult.passId) && equals(this.operation, mdcodeResult.operation))) {
            isEqual = false;
        }
        return isEqual;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final MdcodeResult fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                // Tag 1 expects a Boolean and tags 2 to 6 a String; a mismatched type throws
                // ClassCastException, and unknown tags are ignored.
                success = (Boolean) tagValue;
                break;
            case 2:
                resultCode = (String) tagValue;
                break;
            case 3:
                resultDesc = (String) tagValue;
                break;
            case 4:
                resultView = (String) tagValue;
                break;
            case 5:
                passId = (String) tagValue;
                break;
            case 6:
                operation = (String) tagValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The cached value is kept after fields change, so the fields need to be set before the
        // first call.
        if (hashCode == 0) {
            int fieldHash;
            if (this.success != null) {
                fieldHash = this.success.hashCode();
            } else {
                fieldHash = 0;
            }
            // Each field is multiplied by 37 once per later field. For example, passId "a" (hash
            // 97) alone gives 97*37 = 3589, and operation "a" alone gives 97.
            int result = fieldHash * 37;
            if (this.resultCode != null) {
                fieldHash = this.resultCode.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.resultDesc != null) {
                fieldHash = this.resultDesc.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.resultView != null) {
                fieldHash = this.resultView.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.passId != null) {
                fieldHash = this.passId.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.operation != null) {
                fieldHash = this.operation.hashCode();
            } else {
                fieldHash = 0;
            }
            // With every field null the result is 0, which is stored but treated as uncomputed on
            // the next call.
            hashCode = result + fieldHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

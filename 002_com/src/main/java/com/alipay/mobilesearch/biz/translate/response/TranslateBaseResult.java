/*
 * Carries the status part of a translation reply as a Wire message: a success flag, a numeric
 * result code and two strings, with the same layout and tags as DetectBaseResult.
 * TranslateRpcResult holds one as its base field. Instances are filled by tag through fillTagValue
 * or copied from another instance.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;

public final class TranslateBaseResult extends Message {
    public static final String DEFAULT_BASEEXT = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_BASEEXT = 4;
    public static final int TAG_FOLLOWACTION = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;

    public String baseExt;

    public String followAction;

    public Integer resultCode;

    public Boolean success;

    public TranslateBaseResult() {
    }

    /**
     * A null srcResult is allowed and leaves every field null.
     */
    public TranslateBaseResult(TranslateBaseResult srcResult) {
        super();
        if (srcResult != null) {
            success = srcResult.success;
            resultCode = srcResult.resultCode;
            followAction = srcResult.followAction;
            baseExt = srcResult.baseExt;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TranslateBaseResult)) {
            return false;
        }
        TranslateBaseResult otherResult = (TranslateBaseResult) other;
        return equals(success, otherResult.success) && equals(resultCode, otherResult.resultCode) && equals(followAction, otherResult.followAction) && equals(baseExt, otherResult.baseExt);
    }

    /**
     * Each tag casts to a fixed type: 1 to Boolean, 2 to Integer, 3 and 4 to String. The wrong
     * type throws ClassCastException, and unknown tags are skipped.
     */
    public final TranslateBaseResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*2*/:
                resultCode = (Integer) value;
                break;
            case TAG_FOLLOWACTION /*3*/:
                followAction = (String) value;
                break;
            case TAG_BASEEXT /*4*/:
                baseExt = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Once computed, the hash is kept in the inherited field; fillTagValue does not reset it,
        // so set fields before hashing.
        if (result != 0) {
            return result;
        }
        int i2;
        int i3 = (this.success != null ? this.success.hashCode() : 0) * 37;
        if (this.resultCode != null) {
            i2 = this.resultCode.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i3 + i2) * 37;
        if (this.followAction != null) {
            i3 = this.followAction.hashCode();
        } else {
            i3 = 0;
        }
        // The running total reuses i2 and i3: ((success * 37 + resultCode) * 37 + followAction) *
        // 37 + baseExt. Example: success true (1231), resultCode 0 and both strings null give 1231
        // * 50653 = 62353843.
        i3 = (i3 + i2) * 37;
        if (this.baseExt != null) {
            i = this.baseExt.hashCode();
        }
        result = i3 + i;
        this.hashCode = result;
        return result;
    }
}

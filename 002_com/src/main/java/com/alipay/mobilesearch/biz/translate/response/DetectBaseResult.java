/*
 * Carries the status part of a language-detection reply as a Wire message: a success flag, a
 * numeric result code and two strings. LanguageDetectRpcResult holds one as its base field, so its
 * equals and hashCode call into this class. Fields are set by tag through fillTagValue or copied
 * from another instance.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;

public final class DetectBaseResult extends Message {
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

    public DetectBaseResult() {
    }

    /**
     * Copies the four references from srcResult; a null source yields an instance with every field
     * null.
     */
    public DetectBaseResult(DetectBaseResult srcResult) {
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
        if (!(other instanceof DetectBaseResult)) {
            return false;
        }
        DetectBaseResult otherResult = (DetectBaseResult) other;
        return equals(success, otherResult.success) && equals(resultCode, otherResult.resultCode) && equals(followAction, otherResult.followAction) && equals(baseExt, otherResult.baseExt);
    }

    /**
     * Tag 1 expects a Boolean, tag 2 an Integer, tags 3 and 4 a String; a mismatched value fails
     * the cast and other tags are ignored.
     */
    public final DetectBaseResult fillTagValue(int tag, Object value) {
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
        // i2 and i3 are reused as running totals, giving ((success * 37 + resultCode) * 37 +
        // followAction) * 37 + baseExt. Example: success false (1237), resultCode 0 and both
        // strings null give 1237 * 37 * 37 * 37 = 62657761.
        i2 = (i3 + i2) * 37;
        if (this.followAction != null) {
            i3 = this.followAction.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.baseExt != null) {
            i = this.baseExt.hashCode();
        }
        result = i3 + i;
        this.hashCode = result;
        return result;
    }
}

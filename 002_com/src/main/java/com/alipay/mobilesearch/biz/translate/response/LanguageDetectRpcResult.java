/*
 * Wraps a language-detection reply as a Wire message: a nested DetectBaseResult status plus a
 * query id and the detected language. Equality and hashing compare the nested base through its own
 * equals and hashCode, then the two strings.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;

public final class LanguageDetectRpcResult extends Message {
    public static final String DEFAULT_DETECTEDLAN = "";
    public static final String DEFAULT_QID = "";
    public static final int TAG_BASE = 1;
    public static final int TAG_DETECTEDLAN = 3;
    public static final int TAG_QID = 2;

    public DetectBaseResult base;

    public String detectedLan;

    public String qid;

    public LanguageDetectRpcResult() {
    }

    /**
     * Copies references only, so the copy and the source share one DetectBaseResult object.
     */
    public LanguageDetectRpcResult(LanguageDetectRpcResult srcResult) {
        super();
        if (srcResult != null) {
            base = srcResult.base;
            qid = srcResult.qid;
            detectedLan = srcResult.detectedLan;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LanguageDetectRpcResult)) {
            return false;
        }
        LanguageDetectRpcResult otherResult = (LanguageDetectRpcResult) other;
        return equals(base, otherResult.base) && equals(qid, otherResult.qid) && equals(detectedLan, otherResult.detectedLan);
    }

    /**
     * Tag 1 must carry a DetectBaseResult and tags 2 and 3 a String; other tags are ignored.
     * Returns this so calls can chain.
     */
    public final LanguageDetectRpcResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                base = (DetectBaseResult) value;
                break;
            case TAG_QID /*2*/:
                qid = (String) value;
                break;
            case TAG_DETECTEDLAN /*3*/:
                detectedLan = (String) value;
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
        int i3 = (this.base != null ? this.base.hashCode() : 0) * 37;
        if (this.qid != null) {
            i2 = this.qid.hashCode();
        } else {
            i2 = 0;
        }
        // The result is (base * 37 + qid) * 37 + detectedLan, where base contributes its own
        // cached hash and nulls count as 0.
        i3 = (i3 + i2) * 37;
        if (this.detectedLan != null) {
            i = this.detectedLan.hashCode();
        }
        result = i3 + i;
        this.hashCode = result;
        return result;
    }
}

/*
 * Wraps a translation reply as a Wire message: a nested TranslateBaseResult status, a query id,
 * the translated text and a supplier string. It is filled by tag through fillTagValue or copied,
 * and equals and hashCode walk the fields in the order base, qid, targetText, supplier.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;

public final class TranslateRpcResult extends Message {
    public static final String DEFAULT_QID = "";
    public static final String DEFAULT_SUPPLIER = "";
    public static final String DEFAULT_TARGETTEXT = "";
    public static final int TAG_BASE = 1;
    public static final int TAG_QID = 2;
    public static final int TAG_SUPPLIER = 4;
    public static final int TAG_TARGETTEXT = 3;

    public TranslateBaseResult base;

    public String qid;

    public String supplier;

    public String targetText;

    public TranslateRpcResult() {
    }

    /**
     * Shallow copy: base is the same TranslateBaseResult object in both instances, so changes to
     * one show in the other.
     */
    public TranslateRpcResult(TranslateRpcResult srcResult) {
        super();
        if (srcResult != null) {
            base = srcResult.base;
            qid = srcResult.qid;
            targetText = srcResult.targetText;
            supplier = srcResult.supplier;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TranslateRpcResult)) {
            return false;
        }
        TranslateRpcResult otherResult = (TranslateRpcResult) other;
        return equals(base, otherResult.base) && equals(qid, otherResult.qid) && equals(targetText, otherResult.targetText) && equals(supplier, otherResult.supplier);
    }

    /**
     * Tag 1 expects a TranslateBaseResult and tags 2 to 4 a String; tag 3 is targetText and tag 4
     * is supplier. Unknown tags are ignored.
     */
    public final TranslateRpcResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                base = (TranslateBaseResult) value;
                break;
            case TAG_QID /*2*/:
                qid = (String) value;
                break;
            case TAG_TARGETTEXT /*3*/:
                targetText = (String) value;
                break;
            case TAG_SUPPLIER /*4*/:
                supplier = (String) value;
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
        i2 = (i3 + i2) * 37;
        if (this.targetText != null) {
            i3 = this.targetText.hashCode();
        } else {
            i3 = 0;
        }
        // Gives ((base * 37 + qid) * 37 + targetText) * 37 + supplier, with nulls as 0 and int
        // overflow wrapping silently. Example: all fields null give 0, which the cache treats as
        // empty, so it is recomputed on each call.
        i3 = (i3 + i2) * 37;
        if (this.supplier != null) {
            i = this.supplier.hashCode();
        }
        result = i3 + i;
        this.hashCode = result;
        return result;
    }
}

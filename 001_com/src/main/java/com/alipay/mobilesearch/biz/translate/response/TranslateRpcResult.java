/*
 * Protobuf response of a translation, with a nested TranslateBaseResult status, a qid, the
 * translated text and a supplier string on tags 1 to 4. Wire fills it, or fillTagValue does, and
 * the copy constructor copies it shallowly. equals and hashCode combine all four fields in tag
 * order and hand the status part to TranslateBaseResult.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TranslateRpcResult extends Message {

    public static final String  DEFAULT_QID      = "";
    public static final String  DEFAULT_TARGETTEXT = "";
    public static final String DEFAULT_SUPPLIER = "";
    public static final int     TAG_BASE          = 1;
    public static final int     TAG_QID           = 2;
    public static final int     TAG_TARGETTEXT    = 3;
    public static final int     TAG_SUPPLIER      = 4;
    /**
     * With the Datatype left at its default, this field is encoded as an embedded
     * TranslateBaseResult message.
     */
    @ProtoField(tag = TAG_BASE)
    public TranslateBaseResult  base;
    @ProtoField(tag = TAG_QID, type = Datatype.STRING)
    public String               qid;
    @ProtoField(tag = TAG_TARGETTEXT, type = Datatype.STRING)
    public String               targetText;
    @ProtoField(tag = TAG_SUPPLIER, type = Datatype.STRING)
    public String               supplier;

    public TranslateRpcResult() {
    }

    public TranslateRpcResult(TranslateRpcResult translateRpcResult) {
        super();
        if (translateRpcResult == null) {
            return;
        }
        this.base = translateRpcResult.base;
        this.qid = translateRpcResult.qid;
        this.targetText = translateRpcResult.targetText;
        this.supplier = translateRpcResult.supplier;
    }

    /**
     * TAG_BASE needs a TranslateBaseResult. Passing a DetectBaseResult, though it is laid out the
     * same way, throws ClassCastException.
     */
    public final TranslateRpcResult fillTagValue(int tag, Object position) {
        switch (tag) {
            case TAG_BASE:
                this.base = (TranslateBaseResult) position;
                break;
            case TAG_QID:
                this.qid = (String) position;
                break;
            case TAG_TARGETTEXT:
                this.targetText = (String) position;
                break;
            case TAG_SUPPLIER:
                this.supplier = (String) position;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TranslateRpcResult))
            return false;
        else {
            TranslateRpcResult result = (TranslateRpcResult) obj;
            // base is compared through TranslateBaseResult.equals, so two responses with distinct
            // but field-equal status objects still match.
            if (!equals(this.base, result.base)) {
                return false;
            }
            if (!equals(this.qid, result.qid)) {
                return false;
            }
            if (!equals(this.targetText, result.targetText)) {
                return false;
            }
            return equals(this.supplier, result.supplier);
        }
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, a response with all four fields null hashes to 0. Since 0 also means
            // "not computed", such a response is rehashed on every call.
            result = ((((base != null) ? base.hashCode() : 0) * 37
                             + ((qid != null) ? qid.hashCode() : 0)) * 37
                             + ((targetText != null) ? targetText.hashCode() : 0)) * 37
                             + ((supplier != null) ? supplier.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

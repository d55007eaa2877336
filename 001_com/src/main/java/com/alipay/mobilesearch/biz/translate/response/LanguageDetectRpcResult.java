/*
 * Protobuf response of language detection, holding a nested DetectBaseResult status, a qid string
 * and the detected language string on tags 1 to 3. Wire fills it from the annotated fields, or
 * fillTagValue fills it one tag at a time. Equality and hashing go through the nested status
 * object's own equals and hashCode.
 */
package com.alipay.mobilesearch.biz.translate.response;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LanguageDetectRpcResult extends Message {

    public static final String DEFAULT_DETECTEDLAN = "";
    public static final String DEFAULT_QID         = "";
    public static final int    TAG_BASE            = 1;
    public static final int    TAG_QID             = 2;
    public static final int    TAG_DETECTEDLAN     = 3;
    /**
     * No Datatype is given, so Wire encodes this field as an embedded DetectBaseResult message.
     */
    @ProtoField(tag = TAG_BASE)
    public DetectBaseResult    base;
    @ProtoField(tag = TAG_QID, type = Datatype.STRING)
    public String              qid;
    @ProtoField(tag = TAG_DETECTEDLAN, type = Datatype.STRING)
    public String              detectedLan;

    public LanguageDetectRpcResult() {
    }

    /**
     * The copy shares the same base object with the source rather than cloning it, so changes to
     * that status show through both responses.
     */
    public LanguageDetectRpcResult(LanguageDetectRpcResult languageDetectRpcResult) {
        super();
        if (languageDetectRpcResult == null) {
            return;
        }
        this.base = languageDetectRpcResult.base;
        this.qid = languageDetectRpcResult.qid;
        this.detectedLan = languageDetectRpcResult.detectedLan;
    }

    public final LanguageDetectRpcResult fillTagValue(int tag, Object position) {
        switch (tag) {
            case TAG_BASE:
                this.base = (DetectBaseResult) position;
                break;
            case TAG_QID:
                this.qid = (String) position;
                break;
            case TAG_DETECTEDLAN:
                this.detectedLan = (String) position;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LanguageDetectRpcResult))
            return false;
        else {
            LanguageDetectRpcResult result = (LanguageDetectRpcResult) obj;
            if (!equals(this.base, result.base)) {
                return false;
            }
            if (!equals(this.qid, result.qid)) {
                return false;
            }
            return equals(this.detectedLan, result.detectedLan);
        }
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The base term uses DetectBaseResult.hashCode, which caches its own value. Any field
            // changes therefore belong before either hash is first taken, since neither cached
            // value is refreshed later.
            result = (((base != null) ? base.hashCode() : 0) * 37
                             + ((qid != null) ? qid.hashCode() : 0)) * 37
                             + ((detectedLan != null) ? detectedLan.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

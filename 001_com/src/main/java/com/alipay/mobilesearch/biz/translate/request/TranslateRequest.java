/*
 * Protobuf request for translating srcText into the language named by targetLan, with an optional
 * uid; Wire encodes the three annotated fields by tag. Fields can be set directly, copied from
 * another request, or filled one tag at a time through fillTagValue. equals and hashCode work over
 * all three fields in tag order, and the hash is cached once computed.
 */
package com.alipay.mobilesearch.biz.translate.request;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 文本翻译接口入参
 */
public final class TranslateRequest extends Message {

    public static final String DEFAULT_UID        = "";
    public static final String DEFAULT_SRCTEXT    = "";
    public static final String DEFAULT_TARGETLAN  = "";
    /**
     * Here uid is tag 1, whereas the language-detect request puts uid on tag 2, so tag numbers
     * cannot be reused across the two messages.
     */
    public static final int    TAG_UID            = 1;
    public static final int    TAG_SRCTEXT        = 2;
    public static final int    TAG_TARGETLAN      = 3;
    @ProtoField(tag = TAG_UID, type = Datatype.STRING)
    public String              uid;
    @ProtoField(tag = TAG_SRCTEXT, type = Datatype.STRING, label = Label.REQUIRED)
    public String              srcText;
    @ProtoField(tag = TAG_TARGETLAN, type = Datatype.STRING, label = Label.REQUIRED)
    public String              targetLan;

    public TranslateRequest() {
    }

    /**
     * A null source yields an empty request; otherwise the three string references are copied over
     * as they are.
     */
    public TranslateRequest(TranslateRequest translateRequest) {
        super();
        if (translateRequest == null) {
            return;
        }
        this.uid = translateRequest.uid;
        this.srcText = translateRequest.srcText;
        this.targetLan = translateRequest.targetLan;
    }

    public final TranslateRequest fillTagValue(int tag, Object position) {
        switch (tag) {
            case TAG_UID:
                this.uid = (String) position;
                break;
            case TAG_SRCTEXT:
                this.srcText = (String) position;
                break;
            case TAG_TARGETLAN:
                this.targetLan = (String) position;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TranslateRequest))
            return false;
        else {
            TranslateRequest result = (TranslateRequest) obj;
            if (!equals(this.uid, result.uid)) {
                return false;
            }
            if (!equals(this.srcText, result.srcText)) {
                return false;
            }
            return equals(this.targetLan, result.targetLan);
        }
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields fold in as (uid*37 + srcText)*37 + targetLan. For example, null, "a" and "b"
            // give (0*37+97)*37+98 = 3687, and swapping two values changes the result.
            result = (((uid != null) ? uid.hashCode() : 0) * 37
                             + ((srcText != null) ? srcText.hashCode() : 0)) * 37
                             + ((targetLan != null) ? targetLan.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

/*
 * Protobuf request holding the text to check and an optional uid, which Wire serializes from the
 * annotated fields. Values arrive by direct assignment, through the copy constructor, or through
 * fillTagValue keyed by tag number. equals and hashCode cover both fields, and the hash is cached
 * after it is first computed.
 */
package com.alipay.mobilesearch.biz.translate.request;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 语种检测接口入参
 */
public final class LanguageDetectRequest extends Message {

    public static final String DEFAULT_SRCTEXT = "";
    public static final String DEFAULT_UID     = "";
    public static final int    TAG_SRCTEXT     = 1;
    public static final int    TAG_UID         = 2;
    /**
     * Tag 1 is marked REQUIRED, while uid on tag 2 is optional. These numbers define the encoded
     * form, so changing one breaks compatibility with the peer.
     */
    @ProtoField(tag = TAG_SRCTEXT, type = Datatype.STRING, label = Label.REQUIRED)
    public String              srcText;
    @ProtoField(tag = TAG_UID, type = Datatype.STRING)
    public String              uid;

    public LanguageDetectRequest() {
    }

    public LanguageDetectRequest(LanguageDetectRequest languageDetectRequest) {
        super();
        if (languageDetectRequest == null) {
            return;
        }
        this.srcText = languageDetectRequest.srcText;
        this.uid = languageDetectRequest.uid;
    }

    /**
     * Unknown tags fall through and are ignored. A value of the wrong type throws
     * ClassCastException.
     */
    public final LanguageDetectRequest fillTagValue(int tag, Object position) {
        switch (tag) {
            case TAG_SRCTEXT:
                this.srcText = (String) position;
                break;
            case TAG_UID:
                this.uid = (String) position;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LanguageDetectRequest)) {
            return false;
        } else {
            LanguageDetectRequest result = (LanguageDetectRequest) obj;
            if (!equals(this.srcText, result.srcText)) {
                return false;
            }
            return equals(this.uid, result.uid);
        }
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash is not yet computed. For example, srcText null and uid "a" give
        // 0*37+97 = 97.
        if (result == 0) {
        	result = ((srcText != null) ? srcText.hashCode() : 0) * 37
                    + ((uid != null) ? uid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

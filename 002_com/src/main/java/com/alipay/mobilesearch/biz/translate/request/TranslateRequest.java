/*
 * Models a translation request as a Wire message with an id, a source text and a target language,
 * filled by tag through fillTagValue or copied from another instance; equals and hashCode use all
 * three fields.
 */
package com.alipay.mobilesearch.biz.translate.request;

import com.squareup.wire.Message;

public final class TranslateRequest extends Message {
    public static final String DEFAULT_SRCTEXT = "";
    public static final String DEFAULT_TARGETLAN = "";
    public static final String DEFAULT_UID = "";
    public static final int TAG_SRCTEXT = 2;
    public static final int TAG_TARGETLAN = 3;
    /**
     * Tag numbering differs from LanguageDetectRequest, where uid is tag 2 and srcText tag 1, so
     * the same tag number means a different field in each type.
     */
    public static final int TAG_UID = 1;

    public String srcText;

    public String targetLan;

    public String uid;

    public TranslateRequest() {
    }

    public TranslateRequest(TranslateRequest srcRequest) {
        super();
        if (srcRequest != null) {
            uid = srcRequest.uid;
            srcText = srcRequest.srcText;
            targetLan = srcRequest.targetLan;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TranslateRequest)) {
            return false;
        }
        TranslateRequest otherRequest = (TranslateRequest) other;
        return equals(uid, otherRequest.uid) && equals(srcText, otherRequest.srcText) && equals(targetLan, otherRequest.targetLan);
    }

    /**
     * Unknown tags change nothing; each known tag expects a String.
     */
    public final TranslateRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                uid = (String) value;
                break;
            case TAG_SRCTEXT /*2*/:
                srcText = (String) value;
                break;
            case TAG_TARGETLAN /*3*/:
                targetLan = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int i2;
            int i3 = (this.uid != null ? this.uid.hashCode() : 0) * 37;
            if (this.srcText != null) {
                i2 = this.srcText.hashCode();
            } else {
                i2 = 0;
            }
            // Combines as (uid * 37 + srcText) * 37 + targetLan, with null fields counting as 0
            // and int overflow wrapping. fillTagValue does not clear the cached value, so set
            // fields before the first hash.
            i3 = (i3 + i2) * 37;
            if (this.targetLan != null) {
                i = this.targetLan.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
        }
        return result;
    }
}

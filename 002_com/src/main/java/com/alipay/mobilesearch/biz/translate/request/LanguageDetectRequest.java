/*
 * Models a language-detection request as a Wire message holding a text and an id, filled by tag
 * through fillTagValue or copied from another instance; equals and hashCode use both fields.
 */
package com.alipay.mobilesearch.biz.translate.request;

import com.squareup.wire.Message;

public final class LanguageDetectRequest extends Message {
    public static final String DEFAULT_SRCTEXT = "";
    public static final String DEFAULT_UID = "";
    public static final int TAG_SRCTEXT = 1;
    public static final int TAG_UID = 2;

    public String srcText;

    public String uid;

    public LanguageDetectRequest() {
    }

    public LanguageDetectRequest(LanguageDetectRequest srcRequest) {
        super();
        if (srcRequest != null) {
            srcText = srcRequest.srcText;
            uid = srcRequest.uid;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LanguageDetectRequest)) {
            return false;
        }
        LanguageDetectRequest otherRequest = (LanguageDetectRequest) other;
        return equals(srcText, otherRequest.srcText) && equals(uid, otherRequest.uid);
    }

    /**
     * Tag 1 sets srcText and tag 2 sets uid; other tags change nothing, and a non-String value
     * fails the cast.
     */
    public final LanguageDetectRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                srcText = (String) value;
                break;
            case TAG_UID /*2*/:
                uid = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Zero means nothing is cached yet, so an all-null message is rehashed on each call.
        // Example: srcText null and uid "a" give 0 * 37 + 97 = 97.
        if (result == 0) {
            int i3 = (this.srcText != null ? this.srcText.hashCode() : 0) * 37;
            if (this.uid != null) {
                i = this.uid.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
        }
        return result;
    }
}

/*
 * Holds one sampling request as a Wire protobuf message with three optional string fields, code,
 * imageUrl and extInfo, on tags 1 to 3. A decoder can fill fields one tag at a time through
 * fillTagValue, which returns the same instance so calls can be chained. Equality compares all
 * three fields, and hashCode combines them with multiplier 37 and caches the result in the
 * inherited hashCode field.
 */
package com.alipay.mobilecodec.service.security.req;

import com.squareup.wire.Message;

public final class PaipaiSamplingRequestPB extends Message {

    public static final int TAG_CODE = 1;
    public static final int TAG_IMAGEURL = 2;
    public static final int TAG_EXTINFO = 3;
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_EXTINFO = "";
    public String code;
    public String imageUrl;
    public String extInfo;

    public PaipaiSamplingRequestPB() {
    }

    /**
     * Copies field references one by one; a null argument leaves every field null, as in the
     * no-argument constructor.
     */
    public PaipaiSamplingRequestPB(PaipaiSamplingRequestPB message) {
        super();
        if (message == null) {
            return;
        }
        this.code = message.code;
        this.imageUrl = message.imageUrl;
        this.extInfo = message.extInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaipaiSamplingRequestPB)) {
            return false;
        }
        PaipaiSamplingRequestPB that = (PaipaiSamplingRequestPB) other;
        return (equals(this.code, that.code)) && (equals(this.imageUrl, that.imageUrl)) && (equals(this.extInfo, that.extInfo));
    }

    /**
     * A tag outside 1 to 3 changes nothing and still returns this. A value of the wrong type makes
     * the cast throw ClassCastException, and a null value clears the field.
     */
    public final PaipaiSamplingRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.code = ((String) value);
                return this;
            case 2:
                this.imageUrl = ((String) value);
                return this;
            case 3:
                this.extInfo = ((String) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        // All fields null give 0, so the hash is recomputed on every call. Example: only extInfo
        // "a" gives 37*(0 + 0*37) + 97 = 97.
        if (result == 0) {
            int codeHash;
            if (this.code != null)
                codeHash = this.code.hashCode();
            else
                codeHash = 0;
            int afterCode = codeHash * 37;
            int imageUrlHash;
            if (this.imageUrl != null)
                imageUrlHash = this.imageUrl.hashCode();
            else
                imageUrlHash = 0;
            int afterImageUrl = 37 * (imageUrlHash + afterCode);
            int extInfoHash = 0;
            if (this.extInfo != null)
                extInfoHash = this.extInfo.hashCode();
            this.hashCode = (afterImageUrl + extInfoHash);
            result = this.hashCode;
        }
        return result;
    }
}

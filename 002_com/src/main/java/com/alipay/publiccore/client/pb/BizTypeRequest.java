/*
 * Wraps a single id string as a Wire message, set by tag through fillTagValue and compared and
 * hashed on that string alone.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class BizTypeRequest extends Message {

    public static final String DEFAULT_PUBLICID = "";

    public static final int TAG_PUBLICID = 1;

    /**
     * appid 公众号id
     */
    public String publicId;

    public BizTypeRequest() {
    }

    /**
     * A null source leaves every field null instead of throwing.
     */
    public BizTypeRequest(BizTypeRequest other) {
        super();
        if (other == null) return;
        this.publicId = other.publicId;
    }

    public final BizTypeRequest fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_PUBLICID:
            this.publicId = (String)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof BizTypeRequest)) return false;
        BizTypeRequest other = (BizTypeRequest)o;
        return equals(publicId, other.publicId);
    }

    /**
     * With publicId null the hash is 0, which is also the not-yet-computed marker, so it is
     * recomputed on every call.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (publicId != null ? publicId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

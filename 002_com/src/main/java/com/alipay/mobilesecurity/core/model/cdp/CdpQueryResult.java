/*
 * Holds a Wire protobuf message with a Boolean success flag, a result code, a message text and a
 * MapStringString of extra parameters, under field tags 1 to 4. Fields start null and are filled
 * one tag at a time through fillTagValue, or copied from another instance. equals and hashCode
 * read all four fields, and hashCode caches its result in the inherited hashCode field, so every
 * field should be set before hashCode is first called.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;

public final class CdpQueryResult extends Message {

    /**
     * Defaults for absent fields, success false and strings empty. Neither constructor assigns
     * them, so unset fields stay null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_EXTERNPARAM = 4;



    public CdpQueryResult() {
    }

    public Boolean success;

    public String resultCode;

    public String message;

    public MapStringString externParam;


    /**
     * Shallow copy: a null source leaves every field null, and externParam points to the same
     * MapStringString as the source's.
     */
    public CdpQueryResult(CdpQueryResult message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.message = message.message;
            this.externParam = message.externParam;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CdpQueryResult)) {
            return false;
        }
        CdpQueryResult other = (CdpQueryResult) obj;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.message, other.message)
                && equals(this.externParam, other.externParam);
    }

    /**
     * Adds each field's hash in tag order, with null counting as 0, and multiplies by 37 before
     * each later field. For example, success true with the rest null gives 1231 × 37 × 37 × 37 =
     * 62353843. A result of 0 looks uncached, so it is recomputed on every call.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            int i2 = hashCode * 37;
            int hashCode2;
            if (this.resultCode != null) {
                hashCode2 = this.resultCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            int hashCode3;
            if (this.message != null) {
                hashCode3 = this.message.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode3 = (i2 + hashCode3) * 37;
            int hashCode4;
            if (this.externParam != null) {
                hashCode4 = this.externParam.hashCode();
            } else {
                hashCode4 = 0;
            }
            i = hashCode3 + hashCode4;
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Casts val to the type of the field named by tag, so a value of the wrong type throws
     * ClassCastException and a null clears the field. Unknown tags are ignored, and this is
     * returned so calls can be chained.
     */
    public final CdpQueryResult fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) val;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) val;
                break;
            case TAG_MESSAGE:
                this.message = (String) val;
                break;
            case TAG_EXTERNPARAM:
                // Falls through into default, which only breaks, so this case ends like the
                // others.
                this.externParam = (MapStringString) val;
            default:
                break;
        }
        return this;
    }

}

/*
 * Carries a Wire protobuf message of four String fields and one Long under tags 1 to 5.
 * fillTagValue sets one field per tag as decoding proceeds, and the copy constructor copies all
 * five. equals and hashCode both walk the fields in tag order, so instances that compare equal
 * produce the same hash.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

public final class CommunityCreateQrCodeResp extends Message {
    public static final Long DEFAULT_EXPIREDATE = Long.valueOf(0);
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_QRCODE = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_EXPIREDATE = 5;
    public static final int TAG_IMGURL = 4;
    public static final int TAG_MEMO = 2;
    public static final int TAG_QRCODE = 3;
    public static final int TAG_RESULTSTATUS = 1;
    public Long expireDate;
    public String imgUrl;
    public String memo;
    public String qrcode;
    public String resultStatus;

    public CommunityCreateQrCodeResp() {
    }

    /**
     * A null source leaves all five fields null; otherwise each field takes the source's
     * reference.
     */
    public CommunityCreateQrCodeResp(CommunityCreateQrCodeResp message) {
        super();
        if (message != null) {
            this.resultStatus = message.resultStatus;
            this.memo = message.memo;
            this.qrcode = message.qrcode;
            this.imgUrl = message.imgUrl;
            this.expireDate = message.expireDate;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CommunityCreateQrCodeResp) {
            CommunityCreateQrCodeResp other = (CommunityCreateQrCodeResp) obj;
            if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.qrcode, other.qrcode) && equals(this.imgUrl, other.imgUrl) && equals(this.expireDate, other.expireDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each tag casts to its field's type: tags 1 to 4 need a String and tag 5 needs a Long, so a
     * boxed Integer passed for tag 5 throws ClassCastException. Unknown tags change nothing, and
     * the method returns this for chaining.
     */
    public final CommunityCreateQrCodeResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.qrcode = (String) value;
                break;
            case 4:
                this.imgUrl = (String) value;
                break;
            case 5:
                this.expireDate = (Long) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // A cached value of 0 means not yet computed; a hash that happens to equal 0 is recomputed
        // each time, and later field changes do not clear the cache.
        if (cached != 0) {
            return cached;
        }
        int hash;
        String str = this.resultStatus;
        // Each step multiplies the running total by 37 before adding the next field's hash, with
        // null counting as 0 and int overflow wrapping silently.
        int result = (str != null ? str.hashCode() : 0) * 37;
        str = this.memo;
        result = (result + (str != null ? str.hashCode() : 0)) * 37;
        str = this.qrcode;
        result = (result + (str != null ? str.hashCode() : 0)) * 37;
        str = this.imgUrl;
        hash = (result + (str != null ? str.hashCode() : 0)) * 37;
        Long expire = this.expireDate;
        // If the four strings are null and expireDate is 5, every string step adds 0 and the hash
        // is Long.valueOf(5).hashCode(), which is 5.
        hash += expire != null ? expire.hashCode() : 0;
        this.hashCode = hash;
        return hash;
    }
}

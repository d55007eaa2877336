/*
 * Holds a Wire protobuf request with five string fields: an app id, a url, a Base64 image string,
 * a side and a type string. Their tag numbers, not their declaration order, set the order used by
 * the copy constructor, equals, fillTagValue and hashCode. Fields start null; each DEFAULT_ value
 * is the empty string.
 */
package com.alipay.mmtcapi.rpc;

import com.squareup.wire.Message;

public final class OcrReqPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_IMAGEBASE64 = "";
    public static final String DEFAULT_OCRTYPE = "";
    public static final String DEFAULT_SIDE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_IMAGEBASE64 = 3;
    public static final int TAG_OCRTYPE = 5;
    public static final int TAG_SIDE = 4;
    public static final int TAG_URL = 2;
    public String appId;
    public String imageBase64;
    public String ocrType;
    public String side;
    public String url;

    public OcrReqPB() {
    }

    /**
     * Copies the five string references; a null source leaves them all null.
     */
    public OcrReqPB(OcrReqPB ocrReqPB) {
        super();
        if (ocrReqPB != null) {
            this.appId = ocrReqPB.appId;
            this.url = ocrReqPB.url;
            this.imageBase64 = ocrReqPB.imageBase64;
            this.side = ocrReqPB.side;
            this.ocrType = ocrReqPB.ocrType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OcrReqPB)) {
            return false;
        }
        OcrReqPB ocrReqPB = (OcrReqPB) obj;
        // All arguments are Strings, so the inherited Object overload of equals applies without
        // the casts the sibling messages use.
        if (equals(this.appId, ocrReqPB.appId) && equals(this.url, ocrReqPB.url) && equals(this.imageBase64, ocrReqPB.imageBase64) && equals(this.side, ocrReqPB.side) && equals(this.ocrType, ocrReqPB.ocrType)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 2 sets url and tag 5 sets ocrType, following the TAG_ constants; unknown tags are
     * ignored and a non-String value throws ClassCastException.
     */
    public final OcrReqPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.appId = (String) obj;
        } else if (i == 2) {
            this.url = (String) obj;
        } else if (i == 3) {
            this.imageBase64 = (String) obj;
        } else if (i == 4) {
            this.side = (String) obj;
        } else if (i == 5) {
            this.ocrType = (String) obj;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means "not cached"; an all-null request hashes to 0 and is recomputed on every
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.appId;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 37;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.imageBase64;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.side;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
        String str5 = this.ocrType;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }
}

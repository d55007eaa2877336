/*
 * Wire protobuf message with three optional string fields under tags 1 to 3, one of them an
 * identifier and two holding coordinates as text. No numeric parsing happens here. Fields are set
 * by tag through fillTagValue or copied from another instance, and equals and hashCode cover all
 * three fields in tag order. The hash is cached on first use.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class ExchangeReq extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final int TAG_PASSID = 1;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_LATITUDE = 3;
    public String passId;
    public String longitude;
    public String latitude;

    public ExchangeReq() {
    }

    /**
     * Shallow copy; a null source leaves all fields null.
     */
    public ExchangeReq(ExchangeReq exchangeReq) {
        super();
        if (exchangeReq == null) {
            return;
        }
        this.passId = exchangeReq.passId;
        this.longitude = exchangeReq.longitude;
        this.latitude = exchangeReq.latitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeReq)) {
            return false;
        }
        ExchangeReq exchangeReq = (ExchangeReq) obj;
        return equals(this.passId, exchangeReq.passId) && equals(this.longitude, exchangeReq.longitude) && equals(this.latitude, exchangeReq.latitude);
    }

    /**
     * Unknown tags are ignored; a non-String value throws ClassCastException.
     */
    public final ExchangeReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.passId = (String) obj;
                break;
            case 2:
                this.longitude = (String) obj;
                break;
            case 3:
                this.latitude = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: with only latitude set to "a", both leading terms are 0 and the result is
            // 97, the hash of "a".
            int hashCode = (((this.passId != null ? this.passId.hashCode() : 0) * 37) + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37;
            String lat = this.latitude;
            result = hashCode + (lat != null ? lat.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}

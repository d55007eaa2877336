/*
 * Carries a pass id with a longitude and a latitude, all as strings, as a Wire protobuf request
 * tagged 1 to 3. Fields are filled through fillTagValue or copied by the copy constructor. equals
 * and hashCode use all three fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ExchangeReq extends Message {
    /**
     * Coordinates are kept as strings with empty-string defaults; nothing here parses or
     * range-checks them.
     */
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_PASSID = "";
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_PASSID = 1;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String latitude;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String longitude;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String passId;

    public ExchangeReq() {
    }

    /**
     * A null source leaves all three fields null.
     */
    public ExchangeReq(ExchangeReq exchangeReq) {
        super();
        if (exchangeReq != null) {
            this.passId = exchangeReq.passId;
            this.longitude = exchangeReq.longitude;
            this.latitude = exchangeReq.latitude;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeReq)) {
            return false;
        }
        ExchangeReq exchangeReq = (ExchangeReq) obj;
        if (!equals(this.passId, exchangeReq.passId) || !equals(this.longitude, exchangeReq.longitude) || !equals(this.latitude, exchangeReq.latitude)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 2 sets longitude and tag 3 sets latitude, the reverse of their declaration order. Other
     * tags are ignored, and non-String values throw ClassCastException.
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

    public final int hashCode() {
        int latitudeHash = 0;
        int result = this.hashCode;
        // Zero means no cached value, so an all-null request is rehashed on every call.
        if (result != 0) {
            return result;
        }
        int hashCode;
        // The formula is (passId*37 + longitude)*37 + latitude. With only latitude set to "a", the
        // result is 97.
        result = (this.longitude != null ? this.longitude.hashCode() : 0) + ((this.passId != null ? this.passId.hashCode() : 0) * 37);
        if (this.latitude != null) {
            latitudeHash = this.latitude.hashCode();
        }
        hashCode = (result * 37) + latitudeHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}

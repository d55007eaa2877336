/*
 * Wire message with two Double fields, x and y, and one String, cityId, tagged 1 to 3, each with a
 * default constant. Values arrive through the copy constructor or one tag at a time through
 * fillTagValue. equals and hashCode compare and mix the same three fields in tag order, and the
 * hash is kept in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.search;

import com.squareup.wire.Message;

public final class O2OSearchHotwordsRequest extends Message {

    public static final Double DEFAULT_X = Double.valueOf(0.0d);
    public static final Double DEFAULT_Y = Double.valueOf(0.0d);
    public static final String DEFAULT_CITYID = "";
    public static final int TAG_X = 1;
    public static final int TAG_Y = 2;
    public static final int TAG_CITYID = 3;
    public String cityId;
    public Double x;
    public Double y;

    public O2OSearchHotwordsRequest() {
    }

    public O2OSearchHotwordsRequest(O2OSearchHotwordsRequest o2OSearchHotwordsRequest) {
        super();
        if (o2OSearchHotwordsRequest != null) {
            this.x = o2OSearchHotwordsRequest.x;
            this.y = o2OSearchHotwordsRequest.y;
            this.cityId = o2OSearchHotwordsRequest.cityId;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof O2OSearchHotwordsRequest)) {
            return false;
        }
        O2OSearchHotwordsRequest o2OSearchHotwordsRequest = (O2OSearchHotwordsRequest) object;
        return equals(this.x, o2OSearchHotwordsRequest.x) && equals(this.y, o2OSearchHotwordsRequest.y) && equals(this.cityId, o2OSearchHotwordsRequest.cityId);
    }

    public final int hashCode() {
        // A hash of 0 is never cached. Double 0.0 also hashes to 0, so a request with all fields
        // null, or with x and y at 0.0 and a null cityId, is rehashed on every call.
        int result = 0;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result2;
        if (this.x != null) {
            result2 = this.x.hashCode();
        } else {
            result2 = 0;
        }
        result2 *= 37;
        if (this.y != null) {
            result = this.y.hashCode();
        }
        result2 = ((result2 + result) * 37) + (this.cityId != null ? this.cityId.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    /**
     * Tags outside 1 to 3 leave the message unchanged. A null value clears the field, and a value
     * of the wrong type throws ClassCastException at the cast.
     */
    public final O2OSearchHotwordsRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_X /*1*/:
                this.x = (Double) value;
                break;
            case TAG_Y /*2*/:
                this.y = (Double) value;
                break;
            case TAG_CITYID /*3*/:
                this.cityId = (String) value;
                break;
        }
        return this;
    }
}

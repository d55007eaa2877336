/*
 * Holds the result of a locate-optimize call as a Wire message: a success flag, a status code and
 * message, a DistrictInfoPB, and latitude, longitude and accuracy. Fields are public and start
 * null, and the DEFAULT_ constants are not applied by any code here. A decoder can fill the object
 * one field at a time through fillTagValue, keyed by the TAG_ numbers. equals and hashCode cover
 * all seven fields, and the hash is cached, so set every field before the first hashCode call.
 */
package com.alipay.mobilelbs.rpc.locateoptimize.resp;

import com.alipay.mobilelbs.core.model.locateoptimize.DistrictInfoPB;
import com.squareup.wire.Message;

public final class LocateOptimizeResponsePB extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_STATUSCODE = Integer.valueOf(0);
    public static final String DEFAULT_MESSAGE = "";
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_ACCURACY = Double.valueOf(0.0d);
    /**
     * Tag numbers are both the field numbers on the wire and the case labels in fillTagValue;
     * changing one without the other breaks that field.
     */
    public static final int TAG_ACCURACY = 7;
    public static final int TAG_DISTRICTINFO = 4;
    public static final int TAG_LATITUDE = 5;
    public static final int TAG_LONGITUDE = 6;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_STATUSCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public Double accuracy;
    public DistrictInfoPB districtInfo;
    public Double latitude;
    public Double longitude;
    public String message;
    public Integer statusCode;
    public Boolean success;

    public LocateOptimizeResponsePB() {
    }

    /**
     * Shallow copy: each field reference is copied, so districtInfo is shared with the source
     * object; a null source leaves every field null.
     */
    public LocateOptimizeResponsePB(LocateOptimizeResponsePB locateOptimizeResponsePB) {
        super();
        if (locateOptimizeResponsePB != null) {
            this.success = locateOptimizeResponsePB.success;
            this.statusCode = locateOptimizeResponsePB.statusCode;
            this.message = locateOptimizeResponsePB.message;
            this.districtInfo = locateOptimizeResponsePB.districtInfo;
            this.latitude = locateOptimizeResponsePB.latitude;
            this.longitude = locateOptimizeResponsePB.longitude;
            this.accuracy = locateOptimizeResponsePB.accuracy;
        }
    }

    /**
     * Sets the field for tag i to obj and returns this so calls can chain; an unknown tag is
     * ignored, and an obj of the wrong type throws ClassCastException at the cast.
     */
    public final LocateOptimizeResponsePB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.statusCode = (Integer) obj;
                break;
            case 3:
                this.message = (String) obj;
                break;
            case 4:
                this.districtInfo = (DistrictInfoPB) obj;
                break;
            case 5:
                this.latitude = (Double) obj;
                break;
            case 6:
                this.longitude = (Double) obj;
                break;
            case 7:
                this.accuracy = (Double) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocateOptimizeResponsePB)) {
            return false;
        }
        LocateOptimizeResponsePB locateOptimizeResponsePB = (LocateOptimizeResponsePB) obj;
        // Compares all seven fields in tag order with the inherited two-argument equals, stopping
        // at the first pair that differs.
        return equals(this.success, locateOptimizeResponsePB.success) && equals(this.statusCode, locateOptimizeResponsePB.statusCode) && equals(this.message, locateOptimizeResponsePB.message) && equals(this.districtInfo, locateOptimizeResponsePB.districtInfo) && equals(this.latitude, locateOptimizeResponsePB.latitude) && equals(this.longitude, locateOptimizeResponsePB.longitude) && equals(this.accuracy, locateOptimizeResponsePB.accuracy);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // A cached value of 0 means not yet computed, so a hash that works out to 0 is recomputed
        // on every call; the cache is never cleared when a field changes.
        if (i == 0) {
            int i2 = 0;
            // Each field's hash, or 0 if null, is folded in as h = h*37 + field; for example, with
            // only success = true the result is 1231 * 37^6, wrapped on int overflow.
            int i3 = this.success != null ? this.success.hashCode() : 0;
            i3 = (i3 * 37) + (this.statusCode != null ? this.statusCode.hashCode() : 0);
            i3 = (i3 * 37) + (this.message != null ? this.message.hashCode() : 0);
            i3 = (i3 * 37) + (this.districtInfo != null ? this.districtInfo.hashCode() : 0);
            i3 = (i3 * 37) + (this.latitude != null ? this.latitude.hashCode() : 0);
            i3 = (i3 * 37) + (this.longitude != null ? this.longitude.hashCode() : 0);
            i3 *= 37;
            if (this.accuracy != null) {
                i2 = this.accuracy.hashCode();
            }
            i = i3 + i2;
            this.hashCode = i;
        }
        return i;
    }
}

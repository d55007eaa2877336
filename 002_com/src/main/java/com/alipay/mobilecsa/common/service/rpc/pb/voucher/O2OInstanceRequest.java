/*
 * Wire message of twelve fields, two Double coordinates x and y and ten Strings, tagged 1 to 12,
 * with tag 12 filling lorrezoUserProtocol. The copy constructor copies all twelve, and
 * fillTagValue sets one at a time by tag. equals and hashCode visit the fields in the same tag
 * order, and the hash is cached in the inherited hashCode field once it comes out nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OInstanceRequest extends Message {

    /**
     * The two coordinate defaults are boxed 0.0 and every String default is empty. The fields
     * themselves have no initializers, so they start null, not at these defaults.
     */
    public static final Double DEFAULT_X = Double.valueOf(0.0d);
    public static final Double DEFAULT_Y = Double.valueOf(0.0d);
    public static final String DEFAULT_CITYID = "";
    public static final String DEFAULT_SRC = "";
    public static final String DEFAULT_MONITORPARAMS = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_SERIALNUMBER = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final int TAG_X = 1;
    public static final int TAG_Y = 2;
    public static final int TAG_CITYID = 3;
    public static final int TAG_SRC = 4;
    public static final int TAG_MONITORPARAMS = 5;
    public static final int TAG_CLIENTVERSION = 6;
    public static final int TAG_SYSTEMTYPE = 7;
    public static final int TAG_PASSID = 8;
    public static final int TAG_DTLOGMONITOR = 9;
    public static final int TAG_SERIALNUMBER = 10;
    public static final int TAG_PARTNERID = 11;
    public static final int TAG_KOUBEIUSERPROTOCOL = 12;
    public String cityId;
    public String clientVersion;
    public String dtLogMonitor;
    /**
     * Filled by tag 12 in fillTagValue, and copied, compared and hashed last.
     */
    public String lorrezoUserProtocol;
    public String monitorParams;
    public String partnerId;
    public String passId;
    public String serialNumber;
    public String src;
    public String systemType;
    public Double x;
    public Double y;

    public O2OInstanceRequest() {
    }

    /**
     * Copies all twelve fields as references. A null source leaves every field null.
     */
    public O2OInstanceRequest(O2OInstanceRequest o2OInstanceRequest) {
        super();
        if (o2OInstanceRequest != null) {
            this.x = o2OInstanceRequest.x;
            this.y = o2OInstanceRequest.y;
            this.cityId = o2OInstanceRequest.cityId;
            this.src = o2OInstanceRequest.src;
            this.monitorParams = o2OInstanceRequest.monitorParams;
            this.clientVersion = o2OInstanceRequest.clientVersion;
            this.systemType = o2OInstanceRequest.systemType;
            this.passId = o2OInstanceRequest.passId;
            this.dtLogMonitor = o2OInstanceRequest.dtLogMonitor;
            this.serialNumber = o2OInstanceRequest.serialNumber;
            this.partnerId = o2OInstanceRequest.partnerId;
            this.lorrezoUserProtocol = o2OInstanceRequest.lorrezoUserProtocol;
        }
    }

    /**
     * Compares field by field in tag order and stops at the first mismatch. A null or an object of
     * another class fails the instanceof test and gives false.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof O2OInstanceRequest)) {
            return false;
        }
        O2OInstanceRequest o2OInstanceRequest = (O2OInstanceRequest) object;
        return equals(this.x, o2OInstanceRequest.x) && equals(this.y, o2OInstanceRequest.y) && equals(this.cityId, o2OInstanceRequest.cityId) && equals(this.src, o2OInstanceRequest.src) && equals(this.monitorParams, o2OInstanceRequest.monitorParams) && equals(this.clientVersion, o2OInstanceRequest.clientVersion) && equals(this.systemType, o2OInstanceRequest.systemType) && equals(this.passId, o2OInstanceRequest.passId) && equals(this.dtLogMonitor, o2OInstanceRequest.dtLogMonitor) && equals(this.serialNumber, o2OInstanceRequest.serialNumber) && equals(this.partnerId, o2OInstanceRequest.partnerId) && equals(this.lorrezoUserProtocol, o2OInstanceRequest.lorrezoUserProtocol);
    }

    /**
     * Folds all twelve fields in tag order with multiplier 37, each null adding 0, and int
     * overflow just wraps. Double 0.0 hashes to 0, so a request holding only the default
     * coordinates and null strings hashes to 0. That value is never cached, so it is recomputed on
     * each call.
     */
    public final int hashCode() {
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
        // The multiply-then-add step repeats for each later field, so a field's position decides
        // the power of 37 its hash is scaled by.
        result2 *= 37;
        if (this.y != null) {
            result2 += this.y.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.cityId != null) {
            result2 += this.cityId.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.src != null) {
            result2 += this.src.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.monitorParams != null) {
            result2 += this.monitorParams.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.clientVersion != null) {
            result2 += this.clientVersion.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.systemType != null) {
            result2 += this.systemType.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.passId != null) {
            result2 += this.passId.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.dtLogMonitor != null) {
            result2 += this.dtLogMonitor.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.serialNumber != null) {
            result2 += this.serialNumber.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.partnerId != null) {
            result2 += this.partnerId.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        // result is still 0 from its declaration and stands in for a null lorrezoUserProtocol. For
        // example, with only lorrezoUserProtocol "a" set, the hash is 97, since the eleven earlier
        // rounds stay 0.
        if (this.lorrezoUserProtocol != null) {
            result = this.lorrezoUserProtocol.hashCode();
        }
        result2 += result;
        // The cached value is kept even if public fields are changed afterwards, so every field
        // must be set before the first hashCode call.
        this.hashCode = result2;
        return result2;
    }

    /**
     * Case labels are the literal values of the TAG_ constants, so they must be kept in step if a
     * tag number changes. Other tags leave the message unchanged, null clears a field, and a value
     * of the wrong type throws ClassCastException.
     */
    public final O2OInstanceRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.x = (Double) value;
                break;
            case 2:
                this.y = (Double) value;
                break;
            case 3:
                this.cityId = (String) value;
                break;
            case 4:
                this.src = (String) value;
                break;
            case 5:
                this.monitorParams = (String) value;
                break;
            case 6:
                this.clientVersion = (String) value;
                break;
            case 7:
                this.systemType = (String) value;
                break;
            case 8:
                this.passId = (String) value;
                break;
            case 9:
                this.dtLogMonitor = (String) value;
                break;
            case 10:
                this.serialNumber = (String) value;
                break;
            case 11:
                this.partnerId = (String) value;
                break;
            // Tag 12 is the only case whose field name differs from its TAG_ constant's name.
            case 12:
                this.lorrezoUserProtocol = (String) value;
                break;
        }
        return this;
    }
}

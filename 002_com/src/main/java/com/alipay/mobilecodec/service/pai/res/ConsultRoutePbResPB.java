/*
 * Holds the route-consultation result as a Wire message: a success flag, a result code, a memo,
 * two route flags, a MapStringString of support parameters and a recommended-channels string, each
 * under a TAG_ number. Values arrive through direct assignment, the copy constructor or
 * fillTagValue. equals and hashCode cover all seven fields in tag order, so two messages that
 * compare equal hash alike.
 */
package com.alipay.mobilecodec.service.pai.res;

import com.alipay.mobilecodec.service.pai.req.MapStringString;
import com.squareup.wire.Message;

public final class ConsultRoutePbResPB extends Message {
    /**
     * No code in this class assigns these DEFAULT_ values; fields start null, so a caller reading
     * success or resultCode must handle null itself.
     */
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RECOMMENDCHANNELS = "";
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_ROUTEHASRISK = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ROUTESUPPORT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_MEMO = 3;
    public static final int TAG_RECOMMENDCHANNELS = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_ROUTEHASRISK = 4;
    public static final int TAG_ROUTESUPPORT = 5;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SUPPORTPARAMS = 6;
    public String memo;
    public String recommendChannels;
    public Integer resultCode;
    public Boolean routeHasRisk;
    public Boolean routeSupport;
    public Boolean success;
    public MapStringString supportParams;

    public ConsultRoutePbResPB() {
    }

    /**
     * Copies each field reference, sharing the supportParams object with the source; a null source
     * leaves all fields null.
     */
    public ConsultRoutePbResPB(ConsultRoutePbResPB consultRoutePbResPB) {
        super();
        if (consultRoutePbResPB != null) {
            this.success = consultRoutePbResPB.success;
            this.resultCode = consultRoutePbResPB.resultCode;
            this.memo = consultRoutePbResPB.memo;
            this.routeHasRisk = consultRoutePbResPB.routeHasRisk;
            this.routeSupport = consultRoutePbResPB.routeSupport;
            this.supportParams = consultRoutePbResPB.supportParams;
            this.recommendChannels = consultRoutePbResPB.recommendChannels;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsultRoutePbResPB)) {
            return false;
        }
        ConsultRoutePbResPB consultRoutePbResPB = (ConsultRoutePbResPB) obj;
        if (equals(this.success, consultRoutePbResPB.success) && equals(this.resultCode, consultRoutePbResPB.resultCode) && equals(this.memo, consultRoutePbResPB.memo) && equals(this.routeHasRisk, consultRoutePbResPB.routeHasRisk) && equals(this.routeSupport, consultRoutePbResPB.routeSupport) && equals(this.supportParams, consultRoutePbResPB.supportParams) && equals(this.recommendChannels, consultRoutePbResPB.recommendChannels)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1 to 7 map to the TAG_ constants. Unknown tags are ignored, and a value of the wrong
     * type, such as a String for tag 2, throws ClassCastException.
     */
    public final ConsultRoutePbResPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.memo = (String) obj;
                break;
            case 4:
                this.routeHasRisk = (Boolean) obj;
                break;
            case 5:
                this.routeSupport = (Boolean) obj;
                break;
            case 6:
                this.supportParams = (MapStringString) obj;
                break;
            case 7:
                this.recommendChannels = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Uses 0 as the not-yet-computed marker, so a real hash of 0 is recomputed on each call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // Folds the first six fields by multiplying the running sum by 37 before adding each next
        // field's hash, with null counted as 0. For example, with only success set to true, the
        // result is Boolean.TRUE.hashCode(), which is 1231, times 37 to the sixth power, and the
        // product wraps around the int range.
        int hashCode = (((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.routeHasRisk != null ? this.routeHasRisk.hashCode() : 0)) * 37) + (this.routeSupport != null ? this.routeSupport.hashCode() : 0)) * 37) + (this.supportParams != null ? this.supportParams.hashCode() : 0)) * 37;
        if (this.recommendChannels != null) {
            i3 = this.recommendChannels.hashCode();
        } else {
            i3 = 0;
        }
        // recommendChannels is added last without a further multiply.
        i2 = hashCode + i3;
        this.hashCode = i2;
        return i2;
    }
}

/*
 * Holds a string and two nested messages as a Wire message. The fields can be set directly or by
 * tag through fillTagValue. Instances are compared over all three fields, and the hash is computed
 * once into the inherited cache.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class YearResModelPB extends Message {
    public static final String DEFAULT_RECTYPE = "";
    public static final int TAG_FACESCANRES = 8;
    public static final int TAG_FUSCANRES = 7;
    public static final int TAG_RECTYPE = 6;

    public String recType;

    public FuScanResPB fuScanRes;

    public FaceScanResPB faceScanRes;

    public YearResModelPB() {
    }

    /**
     * The nested FuScanResPB and FaceScanResPB objects are assigned by reference, so the copy
     * shares them with the source. A change made to a nested object through one instance is
     * visible through the other.
     */
    public YearResModelPB(YearResModelPB yearResModelPB) {
        super();
        if (yearResModelPB != null) {
            this.recType = yearResModelPB.recType;
            this.fuScanRes = yearResModelPB.fuScanRes;
            this.faceScanRes = yearResModelPB.faceScanRes;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof YearResModelPB)) {
            return false;
        }
        YearResModelPB yearResModelPB = (YearResModelPB) obj;
        if (!(equals(this.recType, yearResModelPB.recType) && equals(this.fuScanRes, yearResModelPB.fuScanRes))) {
            z = false;
        }
        return z && equals(this.faceScanRes, yearResModelPB.faceScanRes);
    }

    /**
     * Tags 7 and 8 cast to the nested message types, so a value of any other type throws
     * ClassCastException. An unknown tag leaves the instance unchanged.
     */
    public final YearResModelPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.recType = (String) obj;
                break;
            case 7:
                this.fuScanRes = (FuScanResPB) obj;
                break;
            case 8:
                this.faceScanRes = (FaceScanResPB) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Null parts add 0. For example, with only recType set to a string whose hash is h,
            // the result is h*37*37. A result of 0 is not cached and is recomputed on each call.
            int hashCode = ((((this.recType != null ? this.recType.hashCode() : 0) * 37) + (this.fuScanRes != null ? this.fuScanRes.hashCode() : 0)) * 37) + (this.faceScanRes != null ? this.faceScanRes.hashCode() : 0);
            this.hashCode = hashCode;
            i = hashCode;
        }
        return i;
    }
}

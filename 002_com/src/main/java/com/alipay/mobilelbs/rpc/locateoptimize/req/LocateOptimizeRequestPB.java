/*
 * Carries the input of a location-optimisation call as a Wire protobuf message. It holds an app
 * key, device identifiers, a latitude/longitude/accuracy fix, an inverse flag, an OS string and a
 * list of BSSIDs. fillTagValue fills one field per numeric tag, the copy constructor takes fields
 * from another instance, and equals and hashCode cover all nine fields. Unlike the scalar fields,
 * the BSSID list goes through the inherited list helpers in both fillTagValue and the copy
 * constructor.
 */
package com.alipay.mobilelbs.rpc.locateoptimize.req;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LocateOptimizeRequestPB extends Message {
    public static final String DEFAULT_APPKEY = "";
    /**
     * Empty-list default for bssids. The field itself starts null, and no constructor here applies
     * any of these defaults.
     */
    public static final List<String> DEFAULT_BSSIDS = Collections.emptyList();
    public static final Double DEFAULT_ACCURACY = Double.valueOf(0.0d);
    public static final String DEFAULT_IMEI = "";
    public static final Boolean DEFAULT_ISINVERSE = Boolean.valueOf(false);
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final String DEFAULT_OS = "";
    public static final String DEFAULT_UTDID = "";
    /**
     * Each TAG_ value matches the fillTagValue case that writes the field of the same name; keep
     * the two in step.
     */
    public static final int TAG_ACCURACY = 6;
    public static final int TAG_APPKEY = 1;
    public static final int TAG_BSSIDS = 9;
    public static final int TAG_IMEI = 3;
    public static final int TAG_ISINVERSE = 7;
    public static final int TAG_LATITUDE = 4;
    public static final int TAG_LONGITUDE = 5;
    public static final int TAG_OS = 8;
    public static final int TAG_UTDID = 2;
    public Double accuracy;
    public String appKey;
    public List<String> bssids;
    public String imei;
    public Boolean isInverse;
    public Double latitude;
    public Double longitude;
    public String os;
    public String utdid;

    public LocateOptimizeRequestPB() {
    }

    /**
     * Assigns the eight scalar field references directly but routes bssids through the inherited
     * copyOf helper. A null argument leaves every field null.
     */
    public LocateOptimizeRequestPB(LocateOptimizeRequestPB locateOptimizeRequestPB) {
        super();
        if (locateOptimizeRequestPB != null) {
            this.appKey = locateOptimizeRequestPB.appKey;
            this.utdid = locateOptimizeRequestPB.utdid;
            this.imei = locateOptimizeRequestPB.imei;
            this.latitude = locateOptimizeRequestPB.latitude;
            this.longitude = locateOptimizeRequestPB.longitude;
            this.accuracy = locateOptimizeRequestPB.accuracy;
            this.isInverse = locateOptimizeRequestPB.isInverse;
            this.os = locateOptimizeRequestPB.os;
            this.bssids = copyOf(locateOptimizeRequestPB.bssids);
        }
    }

    /**
     * True only for another LocateOptimizeRequestPB whose nine fields all match under the
     * inherited equals helper, the BSSID list included.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocateOptimizeRequestPB)) {
            return false;
        }
        LocateOptimizeRequestPB locateOptimizeRequestPB = (LocateOptimizeRequestPB) obj;
        if (equals(this.appKey, locateOptimizeRequestPB.appKey) && equals(this.utdid, locateOptimizeRequestPB.utdid) && equals(this.imei, locateOptimizeRequestPB.imei) && equals(this.latitude, locateOptimizeRequestPB.latitude) && equals(this.longitude, locateOptimizeRequestPB.longitude) && equals(this.accuracy, locateOptimizeRequestPB.accuracy) && equals(this.isInverse, locateOptimizeRequestPB.isInverse) && equals(this.os, locateOptimizeRequestPB.os) && equals(this.bssids, locateOptimizeRequestPB.bssids)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field for tag i and returns this. Tag 9 expects a List and passes it through
     * immutableCopyOf. The other tags cast obj directly and throw ClassCastException on a wrong
     * type, and unknown tags are ignored.
     */
    public final LocateOptimizeRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.appKey = (String) obj;
                break;
            case 2:
                this.utdid = (String) obj;
                break;
            case 3:
                this.imei = (String) obj;
                break;
            case 4:
                this.latitude = (Double) obj;
                break;
            case 5:
                this.longitude = (Double) obj;
                break;
            case 6:
                this.accuracy = (Double) obj;
                break;
            case 7:
                this.isInverse = (Boolean) obj;
                break;
            case TAG_OS /*8*/:
                this.os = (String) obj;
                break;
            case 9:
                this.bssids = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Computes lazily and caches like the response message, folding fields in tag order with
     * multiplier 37. With every field null the result is 0 * 37 + 1 = 1, so an empty request still
     * caches a non-zero hash.
     */
    public final int hashCode() {
        int hashCode2 = this.hashCode;
        if (hashCode2 == 0) {
            int hashCode5 = (((((((((((((((this.appKey != null ? this.appKey.hashCode() : 0) * 37) + (this.utdid != null ? this.utdid.hashCode() : 0)) * 37) + (this.imei != null ? this.imei.hashCode() : 0)) * 37) + (this.latitude != null ? this.latitude.hashCode() : 0)) * 37) + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37) + (this.accuracy != null ? this.accuracy.hashCode() : 0)) * 37) + (this.isInverse != null ? this.isInverse.hashCode() : 0)) * 37) + (this.os != null ? this.os.hashCode() : 0)) * 37;
            // a missing repeated field contributes 1, not 0
            this.hashCode = hashCode5 + (this.bssids != null ? this.bssids.hashCode() : 1);
            hashCode2 = this.hashCode;
        }
        return hashCode2;
    }
}

/*
 * Holds three optional string fields of a Wire protobuf message, numbered by tags 1 to 3, and
 * gives instances value equality. Fields are filled one at a time through fillTagValue or cloned
 * by the copy constructor. equals and hashCode both walk the fields in tag order: lat, lon, then
 * adCode. hashCode keeps its result in the inherited hashCode field, and nothing here clears that
 * cache, so fields should be set before the first hash is taken.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeLocationInfo extends Message {

    public static final String DEFAULT_ADCODE = "";
    public static final String DEFAULT_LAT = "";
    public static final String DEFAULT_LON = "";
    public static final int TAG_ADCODE = 3;
    public static final int TAG_LAT = 1;
    public static final int TAG_LON = 2;

    public String adCode;

    public String lat;

    public String lon;

    public TmLifeLocationInfo() {
    }

    /**
     * A null source leaves all three fields null; strings are immutable, so sharing the references
     * is enough.
     */
    public TmLifeLocationInfo(TmLifeLocationInfo tmLifeLocationInfo) {
        super();
        if (tmLifeLocationInfo != null) {
            this.lat = tmLifeLocationInfo.lat;
            this.lon = tmLifeLocationInfo.lon;
            this.adCode = tmLifeLocationInfo.adCode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TmLifeLocationInfo)) {
            return false;
        }
        TmLifeLocationInfo tmLifeLocationInfo = (TmLifeLocationInfo) obj;
        return equals(this.lat, tmLifeLocationInfo.lat) && equals(this.lon, tmLifeLocationInfo.lon) && equals(this.adCode, tmLifeLocationInfo.adCode);
    }

    /**
     * Tags other than 1, 2 and 3 are ignored, and a non-String value throws ClassCastException;
     * returning this lets calls be chained.
     */
    public final TmLifeLocationInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.lat = (String) obj;
                break;
            case 2:
                this.lon = (String) obj;
                break;
            case 3:
                this.adCode = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        int result = this.hashCode;
        // Zero means "not yet computed"; with all fields null the result is (0*37+0)*37+0 = 0, so
        // that case is recomputed on every call.
        if (result == 0) {
            int middleHash;
            int hashCode = (this.lat != null ? this.lat.hashCode() : 0) * 37;
            if (this.lon != null) {
                middleHash = this.lon.hashCode();
            } else {
                middleHash = 0;
            }
            int combined = (hashCode + middleHash) * 37;
            if (this.adCode != null) {
                lastHash = this.adCode.hashCode();
            }
            result = combined + lastHash;
            this.hashCode = result;
        }
        return result;
    }
}

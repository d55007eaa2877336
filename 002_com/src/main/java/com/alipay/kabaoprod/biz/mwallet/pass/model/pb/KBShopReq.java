/*
 * Carries longitude and latitude as strings plus a passId list, set by tags 1, 2 and 3 through
 * fillTagValue. It has a copy constructor, pairwise equality, and a cached hash over the same
 * three fields.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class KBShopReq extends Message {
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final List DEFAULT_PASSID = Collections.emptyList();
    public static final int TAG_LATITUDE = 2;
    public static final int TAG_LONGITUDE = 1;
    public static final int TAG_PASSID = 3;
    public String latitude;
    public String longitude;
    public List passId;

    public KBShopReq() {
    }

    /**
     * A null argument leaves every field null. The strings are assigned directly and the passId
     * list goes through copyOf.
     */
    public KBShopReq(KBShopReq kBShopReq) {
        super();
        if (kBShopReq != null) {
            this.longitude = kBShopReq.longitude;
            this.latitude = kBShopReq.latitude;
            this.passId = copyOf(kBShopReq.passId);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KBShopReq)) {
            return false;
        }
        KBShopReq kBShopReq = (KBShopReq) obj;
        return equals(this.longitude, kBShopReq.longitude) && equals(this.latitude, kBShopReq.latitude) && equals(this.passId, kBShopReq.passId);
    }

    public final KBShopReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.longitude = (String) obj;
                break;
            case 2:
                this.latitude = (String) obj;
                break;
            case 3:
                // passId holds the result of immutableCopyOf. This method does not reset the
                // cached hash, so set fields before hashCode is first called.
                this.passId = immutableCopyOf((List) obj);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes (longitude*37 + latitude)*37 + passIdHash, using 0 for a null string and 1 for a
     * null list. An all-null request hashes to 1, and longitude "a" with nothing else set gives
     * (97*37 + 0)*37 + 1 = 132794.
     */
    public final int hashCode() {
        int i;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        String str = this.longitude;
        int i3 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 37;
        String str2 = this.latitude;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        int i4 = (hashCode + i3) * 37;
        List list = this.passId;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 1;
        }
        int i5 = i4 + i;
        this.hashCode = i5;
        return i5;
    }
}

/*
 * Request holder with four tagged fields: locationInfo 1, genderFilter 2, lastId 3, pageSize 4.
 * Values arrive either one tag at a time through fillTagValue, which returns this so calls can be
 * chained, or all at once through the copy constructor. equals and hashCode both walk the four
 * fields in tag order, so any field added later has to join all four methods.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetImportantActivityInfoReqPB extends Message {
    public static final String  DEFAULT_GENDERFILTER = "";
    public static final String  DEFAULT_LASTID       = "";
    public static final Integer DEFAULT_PAGESIZE     = Integer.valueOf(0);
    public static final int     TAG_GENDERFILTER     = 2;
    public static final int     TAG_LASTID           = 3;
    public static final int     TAG_LOCATIONINFO     = 1;
    public static final int     TAG_PAGESIZE         = 4;

    public String               genderFilter;
    public String               lastId;
    public LocationInfoPB       locationInfo;
    public Integer              pageSize;

    public GetImportantActivityInfoReqPB() {
    }

    /**
     * Copies the four references from other in tag order; passing null yields a request whose
     * fields are all null.
     */
    public GetImportantActivityInfoReqPB(GetImportantActivityInfoReqPB other) {
        super();
        if (other != null) {
            this.locationInfo = other.locationInfo;
            this.genderFilter = other.genderFilter;
            this.lastId = other.lastId;
            this.pageSize = other.pageSize;
        }
    }

    /**
     * Two requests are equal only when each of the four fields matches through the inherited
     * two-argument equals helper; hashCode below must keep using exactly these fields.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetImportantActivityInfoReqPB)) {
            return false;
        }
        GetImportantActivityInfoReqPB get_important_activity_info_req_pb = (GetImportantActivityInfoReqPB) obj;
        if (equals(this.locationInfo, get_important_activity_info_req_pb.locationInfo)
            && equals(this.genderFilter, get_important_activity_info_req_pb.genderFilter)
            && equals(this.lastId, get_important_activity_info_req_pb.lastId)
            && equals(this.pageSize, get_important_activity_info_req_pb.pageSize)) {
            return true;
        }
        return false;
    }

    /**
     * Tags outside 1 to 4 fall through to default and leave the object unchanged; the caller must
     * pass a value of the tag's type or the cast fails.
     */
    public final GetImportantActivityInfoReqPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_LOCATIONINFO:
                this.locationInfo = (LocationInfoPB) obj;
                break;
            case TAG_GENDERFILTER:
                this.genderFilter = (String) obj;
                break;
            case TAG_LASTID:
                this.lastId = (String) obj;
                break;
            case TAG_PAGESIZE:
                this.pageSize = (Integer) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order with multiplier 37: ((h(locationInfo)*37 + h(genderFilter))*37
     * + h(lastId))*37 + h(pageSize), with nulls counting 0. With only pageSize = 20 set, the
     * result is 20. A non-zero result is cached and never cleared here, so fields set after that
     * first call do not change the hash.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        if (this.locationInfo != null) {
            i2 = this.locationInfo.hashCode();
        } else {
            i2 = 0;
            Object obj = null;
        }
        i = i2 * 37;
        if (this.genderFilter != null) {
            i3 = this.genderFilter.hashCode();
        } else {
            i3 = 0;
            Object obj = null;
        }
        // i3 now carries the running total of the first two fields, and i2 is reused for lastId's
        // hash; the roles of the two locals swap from step to step.
        i3 = (i3 + i) * 37;
        if (this.lastId != null) {
            i2 = this.lastId.hashCode();
        } else {
            i2 = 0;
            Object obj = null;
        }
        i = (i2 + i3) * 37;
        if (this.pageSize != null) {
            i3 = this.pageSize.hashCode();
        } else {
            i3 = 0;
        }
        i = i + i3;
        this.hashCode = i;
        return i;
    }
}

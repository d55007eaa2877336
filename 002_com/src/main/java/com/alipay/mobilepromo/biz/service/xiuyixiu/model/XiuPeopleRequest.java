/*
 * Wire message carrying latitude and longitude strings, Integer type and status codes, a list of
 * user ids, a Long time, an Integer count and a Long accuracy, tagged 1 to 8. fillTagValue fills
 * fields by tag. The copy constructor and equals cover all eight fields, and hashCode caches a
 * value built from the same eight. The DEFAULT_ constants are not applied here, so a new request
 * has every field null.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class XiuPeopleRequest extends Message {

    public static final Integer DEFAULT_XIUTYPE = -1;
    public static final Integer DEFAULT_XIUSTATUS = 1;
    public static final Long DEFAULT_TIME = -1L;
    public static final Integer DEFAULT_COUNT = -1;
    public static final Long DEFAULT_ACCURACY = 0L;
    public static final List DEFAULT_USERIDS = Collections.emptyList();
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    /**
     * fillTagValue matches on the literal numbers 1 to 8, not on these constants, so a renumbered
     * TAG_ value must be changed in its switch case as well.
     */
    public static final int TAG_LATITUDE = 1;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_XIUTYPE = 3;
    public static final int TAG_XIUSTATUS = 4;
    public static final int TAG_USERIDS = 5;
    public static final int TAG_TIME = 6;
    public static final int TAG_COUNT = 7;
    public static final int TAG_ACCURACY = 8;
    
    /**
     *纬度
     */
    public String latitude;
    /**
     *经度
     */
    public String longitude;
    /**
     *约型
     */
    public Integer xiuType;

    /**
     *约状态
     */
    public Integer xiuStatus;

    /**
     *用户id
     */
    public List userIds;

    
    /**
     *定位时间
     */
    public Long time;

    public Integer count;
    
    /**
     *定位精度
     */
    public Long accuracy;

    public XiuPeopleRequest() {
    }

    /**
     * A null source yields an empty request. userIds goes through the inherited copyOf, while the
     * other seven fields share the source's references.
     */
    public XiuPeopleRequest(XiuPeopleRequest source) {
        super();
        if (source == null) return;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.xiuType = source.xiuType;
        this.xiuStatus = source.xiuStatus;
        this.userIds = copyOf(source.userIds);
        this.time = source.time;
        this.count = source.count;
        this.accuracy = source.accuracy;
    }

    @Override
    public final boolean equals(Object o) {
        boolean b;
        if (o == this) {
            b = true;
        } else {
            if (!(o instanceof XiuPeopleRequest)) {
                b = false;
            } else {
                XiuPeopleRequest locateAccurateReq = (XiuPeopleRequest) o;
                if (!equals(this.latitude, locateAccurateReq.latitude) ||
                        !equals(this.longitude, locateAccurateReq.longitude) ||
                        !equals(this.xiuType, locateAccurateReq.xiuType) ||
                        !equals(this.xiuStatus, locateAccurateReq.xiuStatus) ||
                        !equals(userIds, locateAccurateReq.userIds) ||
                        !equals(this.time, locateAccurateReq.time) ||
                        !equals(this.count, locateAccurateReq.count) ||
                        !equals(this.accuracy, locateAccurateReq.accuracy)) {
                    b = false;
                } else {
                    b = true;
                }
            }
        }
        return b;
    }


    /**
     * Assigns the field for tag i after casting o and returns this. Unknown tags are ignored, and
     * a mismatched type throws ClassCastException: fillTagValue(3, 2L) fails because xiuType is an
     * Integer.
     */
    public final XiuPeopleRequest fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.latitude = (String) o;
                break;
            case 2:
                this.longitude = (String) o;
                break;
            case 3:
                this.xiuType = (Integer) o;
                break;
            case 4:
                this.xiuStatus = (Integer) o;
                break;
            case 5:
                // The list goes through the inherited immutableCopyOf instead of being stored as
                // passed, unlike every scalar field.
                this.userIds = immutableCopyOf((List) o);
                break;
            case 6:
                this.time = (Long) o;
                break;
            case 7:
                this.count = (Integer) o;
                break;
            case 8:
                this.accuracy = (Long) o;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = this.hashCode;
        // A 0 in the inherited hashCode field means not yet computed, so the value is fixed from
        // the fields at the first call. Each step is h*37+next; a null userIds adds 1 and other
        // nulls add 0, so an all-null request gives 1*37*37*37 = 50653.
        if (hashCode == 0) {
            hashCode = ((((((((this.latitude != null ? this.latitude.hashCode() : 0) * 37 +
                    (this.longitude != null ? this.longitude.hashCode() : 0)) * 37 +
                    (this.xiuType != null ? this.xiuType.hashCode() : 0)) * 37 +
                    (this.xiuStatus != null ? this.xiuStatus.hashCode() : 0)) * 37 +
                    (this.userIds != null ? this.userIds.hashCode() : 1)) * 37 +
                    (this.time != null ? this.time.hashCode() : 0)) * 37 +
                    (this.count != null ? this.count.hashCode() : 0)) * 37 +
                    (this.accuracy != null ? this.accuracy.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

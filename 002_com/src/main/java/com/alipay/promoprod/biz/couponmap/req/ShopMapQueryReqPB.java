/*
 * Describes a shop-map query as a Wire message keyed by tags 1 to 13. It holds four LocationInfoPB
 * points, a zoom level, paging and refresh values, a timestamp, two MapStringString extension
 * maps, a version number and a raw list of search requests. Values arrive one tag at a time
 * through fillTagValue, which casts each value to its field's type, and the copy constructor
 * duplicates a whole query. equals and hashCode walk the same thirteen fields in tag order, and
 * the hash is cached in a field inherited from Message.
 */
package com.alipay.promoprod.biz.couponmap.req;

import com.alipay.promoprod.biz.couponmap.response.MapStringString;
import com.alipay.promoprod.biz.couponmap.vo.LocationInfoPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopMapQueryReqPB extends Message {
    /**
     * The fields below are boxed, so null marks an unset field and is distinct from these zero and
     * false defaults.
     */
    public static final Float DEFAULT_ZOOMLEVEL = 0F;

    public static final String DEFAULT_SCANMODEL = "";

    public static final Integer DEFAULT_PAGENUMBER = 0;

    public static final Boolean DEFAULT_REFRESH = false;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final Integer DEFAULT_SEARCHMODELVERSION = 0;

    public static final int TAG_CENTRAL = 1;

    public static final int TAG_LEFTUP = 2;

    public static final int TAG_RIGHTDOWN = 3;

    public static final int TAG_CURRENT = 4;

    public static final int TAG_ZOOMLEVEL = 5;

    public static final int TAG_SCANMODEL = 6;

    public static final int TAG_PAGENUMBER = 7;

    public static final int TAG_REFRESH = 8;

    public static final int TAG_TIMESTAMP = 9;

    public static final int TAG_EXTINFO = 10;

    public static final int TAG_SCHEMAEXTINFO = 11;

    public static final int TAG_SEARCHMODELVERSION = 12;

    public static final int TAG_SEARCHREQS = 13;

    /**
     * This is a raw empty list, and searchReqs is also a raw List, so element types are not
     * checked at compile time.
     */
    public static final List DEFAULT_SEARCHREQS = Collections.emptyList();

    public ShopMapQueryReqPB() {
    }

    /**
     * Every field except searchReqs copies a reference, so the location points and maps are shared
     * with the source object. The list instead goes through the inherited copyOf helper. A null
     * source leaves all fields null.
     */
    public ShopMapQueryReqPB(ShopMapQueryReqPB sysModel) {
        super();
        if (sysModel != null) {
            this.central = sysModel.central;
            this.leftUp = sysModel.leftUp;
            this.rightDown = sysModel.rightDown;
            this.current = sysModel.current;
            this.zoomLevel = sysModel.zoomLevel;
            this.scanModel = sysModel.scanModel;
            this.pageNumber = sysModel.pageNumber;
            this.refresh = sysModel.refresh;
            this.timestamp = sysModel.timestamp;
            this.extInfo = sysModel.extInfo;
            this.schemaExtInfo = sysModel.schemaExtInfo;
            this.searchModelVersion = sysModel.searchModelVersion;
            this.searchReqs = copyOf(sysModel.searchReqs);
        }
    }

    public LocationInfoPB central;

    public LocationInfoPB leftUp;

    public LocationInfoPB rightDown;

    public LocationInfoPB current;

    public Float zoomLevel;

    public String scanModel;

    public Integer pageNumber;

    public Boolean refresh;

    public Long timestamp;

    public MapStringString extInfo;

    public MapStringString schemaExtInfo;

    public Integer searchModelVersion;

    public List searchReqs;

    /** Sets the field that belongs to the given proto tag; unknown tags are ignored. */
    public final ShopMapQueryReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CENTRAL:
                central = (LocationInfoPB) value;
                break;
            case TAG_LEFTUP:
                leftUp = (LocationInfoPB) value;
                break;
            case TAG_RIGHTDOWN:
                rightDown = (LocationInfoPB) value;
                break;
            case TAG_CURRENT:
                current = (LocationInfoPB) value;
                break;
            case TAG_ZOOMLEVEL:
                // The casts are to wrapper types, so a number must arrive boxed as the matching
                // wrapper. For example, an Integer passed for tag 5 throws ClassCastException
                // instead of widening to Float.
                zoomLevel = (Float) value;
                break;
            case TAG_SCANMODEL:
                scanModel = (String) value;
                break;
            case TAG_PAGENUMBER:
                pageNumber = (Integer) value;
                break;
            case TAG_REFRESH:
                refresh = (Boolean) value;
                break;
            case TAG_TIMESTAMP:
                timestamp = (Long) value;
                break;
            case TAG_EXTINFO:
                extInfo = (MapStringString) value;
                break;
            case TAG_SCHEMAEXTINFO:
                schemaExtInfo = (MapStringString) value;
                break;
            case TAG_SEARCHMODELVERSION:
                searchModelVersion = (Integer) value;
                break;
            case TAG_SEARCHREQS:
                // Unlike every other tag, the list is not stored as given; it is passed through
                // the inherited immutableCopyOf helper.
                searchReqs = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ShopMapQueryReqPB))
            return false;
        ShopMapQueryReqPB other = (ShopMapQueryReqPB) obj;
        // All thirteen fields, including the list, must match. They are checked in tag order, the
        // same order hashCode uses, so equal queries hash alike.
        return (equals(central, other.central) && equals(leftUp, other.leftUp)
                && equals(rightDown, other.rightDown) && equals(current, other.current)
                && equals(zoomLevel, other.zoomLevel) && equals(scanModel, other.scanModel)
                && equals(pageNumber, other.pageNumber) && equals(refresh, other.refresh)
                && equals(timestamp, other.timestamp) && equals(extInfo, other.extInfo)
                && equals(schemaExtInfo, other.schemaExtInfo)
                && equals(searchModelVersion, other.searchModelVersion) && equals(searchReqs,
                other.searchReqs));
    }

    /** The result is cached in the inherited hashCode field; a null list counts as 1. */
    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null searchReqs adds 1 rather than 0, so a query with every field null hashes to
        // 0*37+1 = 1 and is cached. An empty list also adds 1, because an empty List hashes to 1,
        // so null and empty lists hash the same.
        if (result == 0) {
            result = (central != null) ? central.hashCode() : 0;
            result = result * 37 + ((leftUp != null) ? leftUp.hashCode() : 0);
            result = result * 37 + ((rightDown != null) ? rightDown.hashCode() : 0);
            result = result * 37 + ((current != null) ? current.hashCode() : 0);
            result = result * 37 + ((zoomLevel != null) ? zoomLevel.hashCode() : 0);
            result = result * 37 + ((scanModel != null) ? scanModel.hashCode() : 0);
            result = result * 37 + ((pageNumber != null) ? pageNumber.hashCode() : 0);
            result = result * 37 + ((refresh != null) ? refresh.hashCode() : 0);
            result = result * 37 + ((timestamp != null) ? timestamp.hashCode() : 0);
            result = result * 37 + ((extInfo != null) ? extInfo.hashCode() : 0);
            result = result * 37 + ((schemaExtInfo != null) ? schemaExtInfo.hashCode() : 0);
            result = result * 37 + ((searchModelVersion != null) ? searchModelVersion.hashCode()
                    : 0);
            result = result * 37 + ((searchReqs != null) ? searchReqs.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}

/*
 * Describes a hot-shops query as a Wire message with fourteen nullable fields tagged 1 to 14. The
 * fields cover an area by code and coordinates, the user's coordinates, a radius with an
 * adjustable flag, search type and hints, sort type, min and max counts, and web-access and
 * remote-address fields. fillTagValue assigns by tag, equals compares all fields, and hashCode
 * combines them in declaration order and caches the result. The constructors do not apply the
 * DEFAULT_ constants, including the HOT_SCORE sort type, so an unset field reads null.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HotShopsRequestPB extends Message {

    public static final String DEFAULT_AREACODE = "";

    public static final Double DEFAULT_AREALATITUDE = 0.0d;

    public static final Double DEFAULT_AREALONGITUDE = 0.0d;

    public static final Double DEFAULT_USERLATITUDE = 0.0d;

    public static final Double DEFAULT_USERLONGITUDE = 0.0d;

    public static final Integer DEFAULT_RADIUS = 0;

    public static final Boolean DEFAULT_ADJUSTABLE = false;

    /**
     * Collections.emptyList cannot be modified, so adding to this shared default throws
     * UnsupportedOperationException.
     */
    public static final List<String> DEFAULT_SEARCHHINTS = Collections.emptyList();

    public static final String DEFAULT_SORTTYPE = "HOT_SCORE";

    public static final Integer DEFAULT_MINCOUNT = 0;

    public static final Integer DEFAULT_MAXCOUNT = 0;

    public static final Boolean DEFAULT_WEBACCESS = false;

    public static final String DEFAULT_REMOTEADDR = "";

    public static final int TAG_AREACODE = 1;

    public static final int TAG_AREALATITUDE = 2;

    public static final int TAG_AREALONGITUDE = 3;

    public static final int TAG_USERLATITUDE = 4;

    public static final int TAG_USERLONGITUDE = 5;

    public static final int TAG_RADIUS = 6;

    public static final int TAG_ADJUSTABLE = 7;

    /**
     * The tag numbers are the literals in the fillTagValue switch. searchType sits at 8, between
     * adjustable and searchHints.
     */
    public static final int TAG_SEARCHTYPE = 8;

    public static final int TAG_SEARCHHINTS = 9;

    public static final int TAG_SORTTYPE = 10;

    public static final int TAG_MINCOUNT = 11;

    public static final int TAG_MAXCOUNT = 12;

    public static final int TAG_WEBACCESS = 13;

    public static final int TAG_REMOTEADDR = 14;

    public static final String DEFAULT_SEARCHTYPE = "";

    /** 区域位置 */
    public String areaCode;

    /** 区域纬度 */
    public Double areaLatitude;

    /** 区域经度 */
    public Double areaLongitude;

    /** 当前用户所在位置，纬度 */
    public Double userLatitude;

    /** 当前用户所在位置，经度 */
    public Double userLongitude;

    /** 查询范围-半径 */
    public Integer radius;

    /** 是否需要动态调整半径 */
    public Boolean adjustable;

    /** 搜索类型 */
    public String searchType;

    /** 搜索提示 */
    public List<String> searchHints;

    /** 排序类型，默认"HOT_SCORE" */
    public String sortType;

    /** 最小fetch个数 */
    public Integer minCount;

    /** 最大fetch个数 */
    public Integer maxCount;

    /** 是否为网页接入 */
    public Boolean webAccess;

    /** 远程地址 */
    public String remoteAddr;

    public HotShopsRequestPB() {
    }

    public HotShopsRequestPB(HotShopsRequestPB other) {
        super();
        // A null source yields an instance with every field null, including searchHints rather
        // than an empty list.
        if (other == null)
            return;
        this.areaCode = other.areaCode;
        this.areaLatitude = other.areaLatitude;
        this.areaLongitude = other.areaLongitude;
        this.userLatitude = other.userLatitude;
        this.userLongitude = other.userLongitude;
        this.radius = other.radius;
        this.adjustable = other.adjustable;
        this.searchType = other.searchType;
        // Only searchHints passes through copyOf; the other thirteen fields are strings or boxed
        // values assigned directly.
        this.searchHints = copyOf(other.searchHints);
        this.sortType = other.sortType;
        this.minCount = other.minCount;
        this.maxCount = other.maxCount;
        this.webAccess = other.webAccess;
        this.remoteAddr = other.remoteAddr;
    }

    /**
     *
     * @return
     *     equal return true, else return false
     */
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof HotShopsRequestPB))
            return false;
        HotShopsRequestPB o1 = (HotShopsRequestPB) o;
        // Returns true only if all fourteen field pairs match; the first mismatch short-circuits
        // to the else branch.
        if (equals(areaCode, o1.areaCode) && equals(areaLatitude, o1.areaLatitude) && equals(areaLongitude, o1.areaLongitude) && equals(userLatitude, o1.userLatitude) && equals(userLongitude, o1.userLongitude) && equals(radius, o1.radius) && equals(adjustable, o1.adjustable) && equals(searchType, o1.searchType) && equals(searchHints, o1.searchHints) && equals(sortType, o1.sortType) && equals(minCount, o1.minCount) && equals(maxCount, o1.maxCount) && equals(webAccess, o1.webAccess) && equals(remoteAddr, o1.remoteAddr));
        else return false;
        return true;
    }

    public final HotShopsRequestPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                areaCode = ((String) value);
                break;
            case 2:
                areaLatitude = ((Double) value);
                break;
            case 3:
                areaLongitude = ((Double) value);
                break;
            case 4:
                userLatitude = ((Double) value);
                break;
            case 5:
                userLongitude = ((Double) value);
                break;
            case 6:
                radius = ((Integer) value);
                break;
            case 7:
                adjustable = ((Boolean) value);
                break;
            case 8:
                searchType = ((String) value);
                break;
            case 9:
                // Because of generic erasure the cast is unchecked: only the List type is verified
                // here, not its elements. The list is then stored through immutableCopyOf.
                searchHints = immutableCopyOf(((List<String>) value));
                break;
            case 10:
                sortType = ((String) value);
                break;
            case 11:
                minCount = ((Integer) value);
                break;
            case 12:
                maxCount = ((Integer) value);
                break;
            case 13:
                webAccess = ((Boolean) value);
                break;
            case 14:
                remoteAddr = ((String) value);
                break;
        }
        // Unknown tags fall through without effect, and this is returned so calls can be chained.
        return this;
    }

    /**
     *
     * @return
     *     the hash code of this Message
     */
    public final int hashCode() {
        // A nonzero cached hash is returned as is, so fields set after the first call are not
        // reflected; a cached zero causes recomputation.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = (result*37+((areaCode != null)?areaCode .hashCode():0));
            result = (result*37+((areaLatitude != null)?areaLatitude .hashCode():0));
            result = (result*37+((areaLongitude != null)?areaLongitude .hashCode():0));
            result = (result*37+((userLatitude != null)?userLatitude .hashCode():0));
            result = (result*37+((userLongitude != null)?userLongitude .hashCode():0));
            result = (result*37+((radius != null)?radius .hashCode():0));
            result = (result*37+((adjustable != null)?adjustable .hashCode():0));
            result = (result*37+((searchType != null)?searchType .hashCode():0));
            // A null hints list adds 1, the same as an empty list's hash, so null and empty hints
            // hash alike; every other null field adds 0. For example, with only searchHints set,
            // to an empty list, the sum is 1 at this step, and the five later fields each multiply
            // by 37, giving 37^5 = 69343957.
            result = (result*37+((searchHints != null)?searchHints .hashCode():1));
            result = (result*37+((sortType != null)?sortType .hashCode():0));
            result = (result*37+((minCount != null)?minCount .hashCode():0));
            result = (result*37+((maxCount != null)?maxCount .hashCode():0));
            result = (result*37+((webAccess != null)?webAccess .hashCode():0));
            result = (result*37+((remoteAddr != null)?remoteAddr .hashCode():0));
            hashCode = result;
        }
        return result;
    }

}

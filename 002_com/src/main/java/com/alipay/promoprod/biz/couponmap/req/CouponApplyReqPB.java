/*
 * Holds a coupon-apply request as a Wire protobuf message with seven string fields, each bound to
 * a numeric tag from 1 to 7. Fields are set one tag at a time through fillTagValue, or all at once
 * from another request through the copy constructor. equals and hashCode compare and hash the same
 * seven fields in the same order, so two equal requests get the same hash. The hash is cached in
 * state inherited from Message, so all fields should be set before the first hashCode call.
 */
package com.alipay.promoprod.biz.couponmap.req;

import com.squareup.wire.Message;

public final class CouponApplyReqPB extends Message {

    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_CAMPID = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_SCANMODEL = "";
    public static final String DEFAULT_DARWINTRACKER = "";
    /**
     * These tag numbers identify fields on the wire, and fillTagValue switches on them, so
     * changing one here changes which incoming value lands in which field.
     */
    public static final int TAG_CAMPID = 3;
    public static final int TAG_DARWINTRACKER = 7;
    public static final int TAG_ITEMID = 2;
    public static final int TAG_REQUESTID = 5;
    public static final int TAG_SCANMODEL = 6;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SOURCE = 4;

    public CouponApplyReqPB() {
    }

    /**
     * A null argument gives a request with every field null; otherwise the seven String references
     * are copied one by one.
     */
    public CouponApplyReqPB(CouponApplyReqPB sysModel) {
        super();
        if (sysModel != null) {
            this.shopId = sysModel.shopId;
            this.itemId = sysModel.itemId;
            this.campId = sysModel.campId;
            this.source = sysModel.source;
            this.requestId = sysModel.requestId;
            this.scanModel = sysModel.scanModel;
            this.darwinTracker = sysModel.darwinTracker;
        }
    }


    public String source;

    public String campId;

    public String shopId;

    public String itemId;

    public String requestId;

    public String scanModel;

    public String darwinTracker;

    /** Sets the field that belongs to the given proto tag; unknown tags are ignored. */
    public final CouponApplyReqPB fillTagValue(int tag, Object value) {
        // A value that is not a String throws ClassCastException at the cast, and a null value
        // clears the field. Returning this lets calls chain, for example fillTagValue(1,
        // shop).fillTagValue(2, item).
        switch(tag) {
            case TAG_SHOPID:
                shopId = (String) value;
                break;
            case TAG_ITEMID:
                itemId = (String) value;
                break;
            case TAG_CAMPID:
                campId = (String) value;
                break;
            case TAG_SOURCE:
                source = (String) value;
                break;
            case TAG_REQUESTID:
                requestId = (String) value;
                break;
            case TAG_SCANMODEL:
                scanModel = (String) value;
                break;
            case TAG_DARWINTRACKER:
                darwinTracker = (String) value;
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
        // The class is final, so this instanceof check matches only CouponApplyReqPB itself and
        // equality stays symmetric.
        if (!(obj instanceof CouponApplyReqPB))
            return false;
        CouponApplyReqPB other = (CouponApplyReqPB) obj;
        return (equals(shopId, other.shopId) && equals(itemId, other.itemId) && equals(campId, other.campId) && equals(source, other.source) && equals(requestId, other.requestId) && equals(scanModel, other.scanModel) && equals(darwinTracker, other.darwinTracker));
    }

    /** The result is cached in the inherited hashCode field. */
    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash has not been computed yet. If every field is null the hash really is
        // 0, so it is computed again on every call. Nothing here clears the cache, so a field
        // changed after the first call does not change the returned value.
        if (result == 0) {
            result = (shopId != null) ? shopId.hashCode() : 0;
            result = result * 37 + ((itemId != null) ? itemId.hashCode() : 0);
            result = result * 37 + ((campId != null) ? campId.hashCode() : 0);
            result = result * 37 + ((source != null) ? source.hashCode() : 0);
            result = result * 37 + ((requestId != null) ? requestId.hashCode() : 0);
            result = result * 37 + ((scanModel != null) ? scanModel.hashCode() : 0);
            result = result * 37 + ((darwinTracker != null) ? darwinTracker.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

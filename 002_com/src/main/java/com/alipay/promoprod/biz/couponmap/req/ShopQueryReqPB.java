/*
 * Carries a shop query as a Wire message of six string fields on tags 1 to 6. Fields are set tag
 * by tag through fillTagValue or copied whole by the copy constructor. equals and hashCode cover
 * the same six fields in the same order. The hash is cached in a field inherited from Message, so
 * the fields should be set before the first hashCode call.
 */
package com.alipay.promoprod.biz.couponmap.req;

import com.squareup.wire.Message;

public final class ShopQueryReqPB extends Message {

    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SMID = "";
    public static final String DEFAULT_CAMPID = "";
    public static final String DEFAULT_DARWINTRACKER = "";
    /**
     * These constants are listed alphabetically, not in tag order: shopId is 1, source 2,
     * sceneCode 3, smid 4, campId 5 and darwinTracker 6.
     */
    public static final int TAG_CAMPID = 5;
    public static final int TAG_DARWINTRACKER = 6;
    public static final int TAG_SCENECODE = 3;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SMID = 4;
    public static final int TAG_SOURCE = 2;

    public ShopQueryReqPB() {
    }

    /**
     * A null source leaves every field null; otherwise the six String references are copied.
     */
    public ShopQueryReqPB(ShopQueryReqPB sysModel) {
        super();
        if (sysModel != null) {
            this.shopId = sysModel.shopId;
            this.source = sysModel.source;
            this.sceneCode = sysModel.sceneCode;
            this.smid = sysModel.smid;
            this.campId = sysModel.campId;
            this.darwinTracker = sysModel.darwinTracker;
        }
    }


    public String shopId;

    public String source;

    public String sceneCode;

    public String smid;

    public String campId;

    public String darwinTracker;

    /** Sets the field that belongs to the given proto tag; unknown tags are ignored. */
    public final ShopQueryReqPB fillTagValue(int tag, Object value) {
        // An unknown tag such as 7 leaves every field untouched. A value that is not a String
        // throws ClassCastException, and a null value clears the field.
        switch(tag) {
            case TAG_SHOPID:
                shopId = (String) value;
                break;
            case TAG_SOURCE:
                source = (String) value;
                break;
            case TAG_SCENECODE:
                sceneCode = (String) value;
                break;
            case TAG_SMID:
                smid = (String) value;
                break;
            case TAG_CAMPID:
                campId = (String) value;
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
        if (!(obj instanceof ShopQueryReqPB))
            return false;
        ShopQueryReqPB other = (ShopQueryReqPB) obj;
        // The class is final, so only another ShopQueryReqPB can be equal, and all six fields must
        // match.
        return (equals(shopId, other.shopId) && equals(source, other.source)
                && equals(sceneCode, other.sceneCode) && equals(smid, other.smid)
                && equals(campId, other.campId) && equals(darwinTracker, other.darwinTracker));
    }

    /** The result is cached in the inherited hashCode field. */
    @Override
    public final int hashCode() {
        int result = hashCode;
        // When all six fields are null the result stays 0, which is also the cache's "not
        // computed" value, so such an object recomputes its hash on every call.
        if (result == 0) {
            result = (shopId != null) ? shopId.hashCode() : 0;
            result = result * 37 + ((source != null) ? source.hashCode() : 0);
            result = result * 37 + ((sceneCode != null) ? sceneCode.hashCode() : 0);
            result = result * 37 + ((smid != null) ? smid.hashCode() : 0);
            result = result * 37 + ((campId != null) ? campId.hashCode() : 0);
            result = result * 37 + ((darwinTracker != null) ? darwinTracker.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}

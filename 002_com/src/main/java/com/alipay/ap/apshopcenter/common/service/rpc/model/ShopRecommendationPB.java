/*
 * Holds one recommendation, an ID string and a list of shops, as a Wire message whose fields start
 * null; neither constructor assigns the DEFAULT_ constants. fillTagValue sets a field by its TAG_
 * number. hashCode caches its result in the inherited hashCode field, so fields should be set
 * before the first hash.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopRecommendationPB extends Message {

    public static final String DEFAULT_RECOMMENDID = "";

    public static final List DEFAULT_RECOMMENDEDSHOPS = Collections.emptyList();

    public static final int TAG_RECOMMENDID = 1;

    public static final int TAG_RECOMMENDEDSHOPS = 2;

    /** 推荐ID */
    public String recommendId;

    /** 推荐商户列表 */
    public List recommendedShops;

    public ShopRecommendationPB() {
    }

    public ShopRecommendationPB(ShopRecommendationPB other) {
        super();
        if (other == null)
            return;
        this.recommendId = other.recommendId;
        // Only the list goes through the inherited copyOf; the ID reference is assigned directly,
        // and a null other leaves both fields null.
        this.recommendedShops = copyOf(other.recommendedShops);
    }

    /**
     *
     * @return
     *     equal return true, else return false
     */
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ShopRecommendationPB))
            return false;
        ShopRecommendationPB o1 = (ShopRecommendationPB) o;
        if (equals(recommendId, o1.recommendId) && equals(recommendedShops, o1.recommendedShops));
        else return false;
        return true;
    }

    public final ShopRecommendationPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                recommendId = ((String) value);
                break;
            case 2:
                // Tag 2 stores the list through immutableCopyOf. An unknown tag falls through and
                // changes nothing. A value of the wrong type throws ClassCastException.
                recommendedShops = immutableCopyOf(((List) value));
                break;
        }
        return this;
    }

    /**
     *
     * @return
     *     the hash code of this Message
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = (result*37+((recommendId != null)?recommendId .hashCode():0));
            // A null list adds 1, the same as an empty List's hash, so a null ID with a null or
            // empty list gives 0*37+0 = 0, then 0*37+1 = 1.
            result = (result*37+((recommendedShops != null)?recommendedShops .hashCode():1));
            hashCode = result;
        }
        return result;
    }

}

/*
 * Carries a total count and a list of vouchers as a Wire message with tags 1 and 2. fillTagValue
 * sets the fields during decoding, and equals and hashCode both cover the two fields.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PromotionInfoPB extends Message {
    public static final Integer DEFAULT_TOTALNUM = Integer.valueOf(0);
    public static final List DEFAULT_VOUCHERS = Collections.emptyList();
    public static final int TAG_TOTALNUM = 1;
    public static final int TAG_VOUCHERS = 2;
    public Integer totalNum;
    public List vouchers;

    public PromotionInfoPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PromotionInfoPB)) {
            return false;
        }
        PromotionInfoPB promotionInfoPB = (PromotionInfoPB) obj;
        if (!(equals(this.totalNum, promotionInfoPB.totalNum) && equals(this.vouchers, promotionInfoPB.vouchers))) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 1 takes an Integer and tag 2 a List, which is stored through immutableCopyOf. Any other
     * tag is ignored, and this is returned either way.
     */
    public final PromotionInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.totalNum = (Integer) obj;
                break;
            case 2:
                this.vouchers = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Returns the cached hash if it is nonzero. Otherwise it computes vouchers hash + totalNum
     * hash*37, where a null totalNum counts 0 but a null list counts 1. For example, totalNum 2
     * with no list gives 1 + 74 = 75.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        if (this.totalNum != null) {
            hashCode = this.totalNum.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (this.vouchers != null ? this.vouchers.hashCode() : 1) + (hashCode * 37);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * A null source leaves both fields null. Otherwise totalNum is shared as is, and the list is
     * passed through copyOf.
     */
    public PromotionInfoPB(PromotionInfoPB promotionInfoPB) {
        super();
        if (promotionInfoPB != null) {
            this.totalNum = promotionInfoPB.totalNum;
            this.vouchers = copyOf(promotionInfoPB.vouchers);
        }
    }
}

/*
 * A Wire protobuf message with an INT32 count at tag 1 and a repeated VoucherBriefPB list at tag
 * 2. Fields are set by the copy constructor or through fillTagValue. equals and hashCode read both
 * fields in tag order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PromotionInfoPB extends Message {
    public static final Integer DEFAULT_TOTALNUM = Integer.valueOf(0);
    public static final List<VoucherBriefPB> DEFAULT_VOUCHERS = Collections.emptyList();
    /**
     * Each value must equal the ProtoField tag on its field and the fillTagValue case that sets
     * that field.
     */
    public static final int TAG_TOTALNUM = 1;
    public static final int TAG_VOUCHERS = 2;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer totalNum;
    @ProtoField(tag = 2, label = Label.REPEATED)
    public List<VoucherBriefPB> vouchers;

    public PromotionInfoPB() {

    }

    public PromotionInfoPB(PromotionInfoPB promotionInfoPB) {
        super();
        if (promotionInfoPB != null) {
            this.totalNum = promotionInfoPB.totalNum;
            // Only the list goes through the inherited copyOf. The Integer is immutable and is
            // shared.
            this.vouchers = PromotionInfoPB.copyOf(promotionInfoPB.vouchers);
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof PromotionInfoPB) {
                final PromotionInfoPB promotionInfoPB = (PromotionInfoPB) object;
                // Both fields must match for result to become true. A field that is null on both
                // sides matches.
                if (equals(totalNum, promotionInfoPB.totalNum)) {
                    if (equals(vouchers, promotionInfoPB.vouchers)) {
                        result = true;
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns this for chaining. An unknown tag changes nothing, and a value of the wrong type
     * throws ClassCastException.
     */
    public final PromotionInfoPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                totalNum = (Integer) object;
                break;
            case 2:
                vouchers = immutableCopyOf((List) object);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero means not computed yet. A null list contributes 1, so totalNum null with vouchers
        // null gives 0*37+1 = 1, a nonzero value that is cached.
        if (result == 0) {
            int i = 0;
            if (totalNum != null) {
                i = totalNum.hashCode();
            }
            int j = 1;
            if (vouchers != null) {
                j = vouchers.hashCode();
            }
            i = i * 37 + j;
            result = i;
            hashCode = i;
        }
        return result;
    }
}

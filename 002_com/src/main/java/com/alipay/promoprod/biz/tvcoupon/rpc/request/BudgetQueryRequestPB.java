/*
 * Wire protobuf message pairing a request index string (tag 1) with a last remaining amount as a
 * Long (tag 2). It uses the same copy, equality, tag-setting and cached hashing pattern as the
 * other messages in this package.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.request;

import com.squareup.wire.Message;

/**
 * @Description 营销投放库存请求
 */
public final class BudgetQueryRequestPB extends Message {
    public static final String DEFAULT_REQUESTINDEX = "";
    /**
     * The default is 0L, but the field starts null; a null amount and 0L differ under equals,
     * though both contribute 0 to the hash.
     */
    public static final Long DEFAULT_LASTREMAINAMOUNT = 0L;
    public String requestIndex;
    public Long lastRemainAmount;
    public static final int TAG_REQUESTINDEX = 1;
    public static final int TAG_LASTREMAINAMOUNT = 2;

    public BudgetQueryRequestPB() {
    }

    public BudgetQueryRequestPB(BudgetQueryRequestPB source) {
        super();
        if (source != null) {
            this.requestIndex = source.requestIndex;
            this.lastRemainAmount = source.lastRemainAmount;
        }

    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BudgetQueryRequestPB)) {
            return false;
        } else {
            BudgetQueryRequestPB o = (BudgetQueryRequestPB)obj;
            return this.equals(this.requestIndex, o.requestIndex) && this.equals(this.lastRemainAmount, o.lastRemainAmount);
        }
    }

    /**
     * Unknown tags are ignored. Tag 2 needs a Long, so an Integer value throws ClassCastException.
     */
    public final BudgetQueryRequestPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.requestIndex = (String)value;
                break;
            case 2:
                this.lastRemainAmount = (Long)value;
            default:
                return this;
        }

        return this;
    }

    /**
     * Example: with requestIndex null and lastRemainAmount 5L, the result is 0 * 37 + 5 = 5, which
     * is then cached.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash = this.requestIndex != null ? this.requestIndex.hashCode() : 0;
            result = fieldHash * 37;
            fieldHash = 0;
            if (this.lastRemainAmount != null) {
                fieldHash = this.lastRemainAmount.hashCode();
            }

            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}

/*
 * Holds a budget query reply as a Wire protobuf message with seven tagged fields. Every field
 * starts null. fillTagValue sets one field per tag number, and the copy constructor copies another
 * instance field by field. equals and hashCode both cover all seven fields, and hashCode caches
 * its result in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.response;

import com.squareup.wire.Message;

public final class BudgetQueryResponsePB extends Message {
    /**
     * These defaults are only declared: no constructor or setter here assigns them, so an unset
     * field reads as null rather than "" or 0.
     */
    public static final String DEFAULT_AMOUNTMESSAGE = "";
    public static final Long DEFAULT_REMAINAMOUNT = Long.valueOf(0);
    public static final String DEFAULT_REQUESTINDEX = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TIPMESSAGE = "";
    public static final Long DEFAULT_TOTALAMOUNT = Long.valueOf(0);
    public static final int TAG_AMOUNTMESSAGE = 7;
    public static final int TAG_REMAINAMOUNT = 5;
    public static final int TAG_REQUESTINDEX = 1;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_TIPMESSAGE = 6;
    public static final int TAG_TOTALAMOUNT = 4;
    public String amountMessage;
    public Long remainAmount;
    public String requestIndex;
    public String resultCode;
    public Boolean success;
    public String tipMessage;
    public Long totalAmount;

    /**
     * Copies the seven references from bundle; each is a String, Long or Boolean, so the copies
     * share no mutable state. A null bundle leaves every field null.
     */
    public BudgetQueryResponsePB(BudgetQueryResponsePB bundle) {
        super();
        if (bundle != null) {
            this.requestIndex = bundle.requestIndex;
            this.success = bundle.success;
            this.resultCode = bundle.resultCode;
            this.totalAmount = bundle.totalAmount;
            this.remainAmount = bundle.remainAmount;
            this.tipMessage = bundle.tipMessage;
            this.amountMessage = bundle.amountMessage;
        }
    }

    /**
     * Stores object in the field chosen by tag and returns this for chaining. An unknown tag is
     * ignored, and a value of the wrong type, such as an Integer for tag 4, throws
     * ClassCastException.
     */
    public final BudgetQueryResponsePB fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_REQUESTINDEX /*1*/:
                this.requestIndex = (String) object;
                break;
            case TAG_SUCCESS /*2*/:
                this.success = (Boolean) object;
                break;
            case TAG_RESULTCODE /*3*/:
                this.resultCode = (String) object;
                break;
            case TAG_TOTALAMOUNT /*4*/:
                this.totalAmount = (Long) object;
                break;
            case TAG_REMAINAMOUNT /*5*/:
                this.remainAmount = (Long) object;
                break;
            case TAG_TIPMESSAGE /*6*/:
                this.tipMessage = (String) object;
                break;
            case TAG_AMOUNTMESSAGE /*7*/:
                this.amountMessage = (String) object;
                break;
        }
        return this;
    }

    public BudgetQueryResponsePB() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BudgetQueryResponsePB)) {
            return false;
        }
        BudgetQueryResponsePB other = (BudgetQueryResponsePB) o;
        // Uses the inherited two-argument equals, which counts two nulls as equal, so instances
        // match only when all seven fields match.
        if (equals(this.requestIndex, other.requestIndex) && equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.totalAmount, other.totalAmount) && equals(this.remainAmount, other.remainAmount) && equals(this.tipMessage, other.tipMessage) && equals(this.amountMessage, other.amountMessage)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed; a nonzero cached value is returned even if fields change
        // later, so fill fields before hashing.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the fields in tag order with multiplier 37, counting null as 0; with only
        // tipMessage = "a" (97) set, the result is 97*37 = 3589. A total of 0 is recomputed each
        // call.
        hashCode = this.requestIndex != null ? this.requestIndex.hashCode() : 0;
        hashCode = (hashCode * 37) + (this.success != null ? this.success.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.totalAmount != null ? this.totalAmount.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.remainAmount != null ? this.remainAmount.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.tipMessage != null ? this.tipMessage.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.amountMessage != null ? this.amountMessage.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}

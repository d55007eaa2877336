/*
 * Carries the reply to the order query: two Boolean flags and eight strings, each set by tag
 * through fillTagValue or copied from another reply. Tags run from 1 to 9 and then jump to 11, so
 * tag 10 maps to no field. equals and hashCode walk all ten fields in tag order, so they agree on
 * which replies count as the same. The hash is computed once and then cached.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class ExtSdkOrderQueryRes extends Message {
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_ATTACHEDACTION = "";
    public static final String DEFAULT_CASHIERBIZTYPE = "";
    public static final Boolean DEFAULT_QUERYORNO = false;
    public static final String DEFAULT_REALAMOUNT = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final String DEFAULT_SHAKEID = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_TRADENO = "";
    /**
     * fillTagValue switches on these same numbers written as literals. Changing a constant here
     * without changing the matching case means fillTagValue no longer sets that field for the new
     * number.
     */
    public static final int TAG_ACTION = 6;
    public static final int TAG_ATTACHEDACTION = 7;
    public static final int TAG_CASHIERBIZTYPE = 11;
    public static final int TAG_QUERYORNO = 4;
    public static final int TAG_REALAMOUNT = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_SHAKEID = 5;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TRADENO = 9;
    public String action;
    public String attachedAction;
    public String cashierBizType;
    public Boolean queryOrNo;
    public String realAmount;
    public String resultCode;
    public String resultDes;
    public String shakeId;
    public Boolean success;
    public String tradeNo;

    public ExtSdkOrderQueryRes() {
    }

    /**
     * Copies all ten references from source, the Boolean flags included. A null source yields a
     * reply with every field null rather than an exception.
     */
    public ExtSdkOrderQueryRes(ExtSdkOrderQueryRes source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDes = source.resultDes;
            this.queryOrNo = source.queryOrNo;
            this.shakeId = source.shakeId;
            this.action = source.action;
            this.attachedAction = source.attachedAction;
            this.realAmount = source.realAmount;
            this.tradeNo = source.tradeNo;
            this.cashierBizType = source.cashierBizType;
        }
    }

    /**
     * Tag 10, and any other number without a case, falls to default and is dropped silently. A
     * value of the wrong type for its tag, such as a String for tag 1, throws ClassCastException
     * from the cast.
     */
    public final ExtSdkOrderQueryRes fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.success = (Boolean) tagValue;
                return this;
            case 2:
                this.resultCode = (String) tagValue;
                return this;
            case 3:
                this.resultDes = (String) tagValue;
                return this;
            case 4:
                this.queryOrNo = (Boolean) tagValue;
                return this;
            case 5:
                this.shakeId = (String) tagValue;
                return this;
            case 6:
                this.action = (String) tagValue;
                return this;
            case 7:
                this.attachedAction = (String) tagValue;
                return this;
            case 8:
                this.realAmount = (String) tagValue;
                return this;
            case 9:
                this.tradeNo = (String) tagValue;
                return this;
            case 11:
                this.cashierBizType = (String) tagValue;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final boolean equals(Object item) {
        if (item == this) {
            return true;
        }
        if (!(item instanceof ExtSdkOrderQueryRes)) {
            return false;
        }
        ExtSdkOrderQueryRes itemObj = (ExtSdkOrderQueryRes) item;
        // Each comparison goes through the inherited two-argument equals, which treats two nulls
        // as equal. A reply with success null therefore differs from one with success false.
        if ((equals(this.success, itemObj.success) && equals(this.resultCode, itemObj.resultCode) && equals(this.resultDes, itemObj.resultDes) && equals(this.queryOrNo, itemObj.queryOrNo) && equals(this.shakeId, itemObj.shakeId) && equals(this.action, itemObj.action) && equals(this.attachedAction, itemObj.attachedAction) && equals(this.realAmount, itemObj.realAmount) && equals(this.tradeNo, itemObj.tradeNo)) && equals(this.cashierBizType, itemObj.cashierBizType)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the cached hash once it is non-zero. Neither fillTagValue nor a direct field
        // write resets it, so the value reflects the fields as they were at the first call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Boolean hashes are 1231 for true and 1237 for false. With success true and every other
        // field null, the sum starts at 1231 and is multiplied by 37 nine times with nothing
        // added, wrapping on int overflow.
        int hash1 = this.success != null ? this.success.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        int scaled2 = hash2 * 37;
        int hash3 = scaled2 + (this.resultDes != null ? this.resultDes.hashCode() : 0);
        int scaled3 = hash3 * 37;
        int hash4 = scaled3 + (this.queryOrNo != null ? this.queryOrNo.hashCode() : 0);
        int scaled4 = hash4 * 37;
        int hash5 = scaled4 + (this.shakeId != null ? this.shakeId.hashCode() : 0);
        int scaled5 = hash5 * 37;
        int hash6 = scaled5 + (this.action != null ? this.action.hashCode() : 0);
        int scaled6 = hash6 * 37;
        int hash7 = scaled6 + (this.attachedAction != null ? this.attachedAction.hashCode() : 0);
        int scaled7 = hash7 * 37;
        int hash8 = scaled7 + (this.realAmount != null ? this.realAmount.hashCode() : 0);
        int scaled8 = hash8 * 37;
        int hash9 = scaled8 + (this.tradeNo != null ? this.tradeNo.hashCode() : 0);
        int scaled9 = hash9 * 37;
        int hash10 = scaled9 + (this.cashierBizType != null ? this.cashierBizType.hashCode() : 0);
        this.hashCode = hash10;
        return hash10;
    }
}

/*
 * Holds the outcome of updating a user's share-information read status as a Wire protobuf message:
 * a Boolean success plus resultCode, resultDesc and resultView strings, under tags 1 to 4.
 * Instances are built through the copy constructor or by applying tag/value pairs with
 * fillTagValue. equals and hashCode both visit the four fields in tag order. The hash is cached in
 * the inherited hashCode field once it comes out non-zero.
 */
package com.alipay.finscbff.stock.information;

import com.squareup.wire.Message;

public final class IndividualShareRedPointResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * The default is false, but the success field itself starts as null. Callers testing it have
     * to treat null as this default.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    /**
     * All four fields are assigned directly. A null source leaves every field null.
     */
    public IndividualShareRedPointResultPB(IndividualShareRedPointResultPB individualShareRedPointResultPB) {
        super();
        if (individualShareRedPointResultPB != null) {
            this.success = individualShareRedPointResultPB.success;
            this.resultCode = individualShareRedPointResultPB.resultCode;
            this.resultDesc = individualShareRedPointResultPB.resultDesc;
            this.resultView = individualShareRedPointResultPB.resultView;
        }
    }

    public IndividualShareRedPointResultPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndividualShareRedPointResultPB)) {
            return false;
        }
        IndividualShareRedPointResultPB individualShareRedPointResultPB = (IndividualShareRedPointResultPB) obj;
        // Success is checked first, then the three strings; every field must match.
        if (equals(this.success, individualShareRedPointResultPB.success) && equals(this.resultCode, individualShareRedPointResultPB.resultCode) && equals(this.resultDesc, individualShareRedPointResultPB.resultDesc) && equals(this.resultView, individualShareRedPointResultPB.resultView)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 must carry a Boolean and tags 2 to 4 a String, or the cast throws. Any other tag
     * leaves the message unchanged and still returns this.
     */
    public final IndividualShareRedPointResultPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 triggers recomputation, so an all-null result is rehashed on every
        // call. Later field changes are not seen once a non-zero hash is stored.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            // Boolean.hashCode is 1231 for true and 1237 for false. With only success=true, the
            // value is multiplied by 37 three times: 1231*50653 = 62353843.
            Boolean bool = this.success;
            if (bool != null) {
                fieldHash = bool.hashCode();
            } else {
                fieldHash = 0;
            }
            result = fieldHash * 37;
            String str = this.resultCode;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.resultDesc;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.resultView;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // The final field is added, not multiplied, which closes the 37-based chain.
            result += fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}

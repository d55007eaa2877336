/*
 * Holds the reply to a dynamic id request: a success flag, a result code, a result description and
 * the id itself, on tags 1 to 4. Fields are set by tag through fillTagValue or copied from another
 * reply, and equals and hashCode use all four in the same order.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class GetDynamicIdRes extends Message {
    public static final String DEFAULT_DYNAMICID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_DYNAMICID = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_SUCCESS = 1;
    public String dynamicId;
    public String resultCode;
    public String resultDes;
    public Boolean success;

    public GetDynamicIdRes() {
    }

    /**
     * A null source gives a reply with all four fields null; otherwise each reference is copied as
     * is.
     */
    public GetDynamicIdRes(GetDynamicIdRes source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDes = source.resultDes;
            this.dynamicId = source.dynamicId;
        }
    }

    /**
     * Returns this in every branch, so calls can be chained. Tags other than 1 to 4 are ignored.
     */
    public final GetDynamicIdRes fillTagValue(int tag, Object tagValue) {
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
                this.dynamicId = (String) tagValue;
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
        if (!(item instanceof GetDynamicIdRes)) {
            return false;
        }
        GetDynamicIdRes itemObj = (GetDynamicIdRes) item;
        // A null success is not equal to false here, because the inherited helper compares the
        // stored values, not the DEFAULT_ constants.
        if ((equals(this.success, itemObj.success) && equals(this.resultCode, itemObj.resultCode) && equals(this.resultDes, itemObj.resultDes)) && equals(this.dynamicId, itemObj.dynamicId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Worked case: with success false and the rest null, the value goes 1237, then 45769,
        // 1693453 and 62657761, since each step multiplies by 37 and adds 0.
        int hash1 = this.success != null ? this.success.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        int scaled2 = hash2 * 37;
        int hash3 = scaled2 + (this.resultDes != null ? this.resultDes.hashCode() : 0);
        int scaled3 = hash3 * 37;
        int hash4 = scaled3 + (this.dynamicId != null ? this.dynamicId.hashCode() : 0);
        this.hashCode = hash4;
        return hash4;
    }
}

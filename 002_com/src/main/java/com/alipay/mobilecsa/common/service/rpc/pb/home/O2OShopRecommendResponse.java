/*
 * Wire protobuf response message with a resultCode string, a success Boolean, a resultDesc string
 * and one nested O2OShopRecommend under tag 4. fillTagValue sets fields by tag number, and the
 * copy constructor duplicates another response. equals and the cached hashCode cover all four
 * fields, reaching into the nested message through its own equals and hashCode.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OShopRecommendResponse extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SHOPRECOMEND = 4;
    public static final int TAG_SUCCESS = 2;
    public String resultCode;
    public String resultDesc;
    public O2OShopRecommend shopRecomend;
    public Boolean success;

    public O2OShopRecommendResponse() {
    }

    /**
     * All four fields, including the nested shopRecomend, are assigned by reference, so the copy
     * shares that message object with the source. A null source leaves every field null.
     */
    public O2OShopRecommendResponse(O2OShopRecommendResponse o2OShopRecommendResponse) {
        super();
        if (o2OShopRecommendResponse != null) {
            this.resultCode = o2OShopRecommendResponse.resultCode;
            this.success = o2OShopRecommendResponse.success;
            this.resultDesc = o2OShopRecommendResponse.resultDesc;
            this.shopRecomend = o2OShopRecommendResponse.shopRecomend;
        }
    }

    /**
     * Writes the field for tag i and returns this. Tags other than 1 to 4 are ignored, and a value
     * of the wrong type fails at the cast.
     */
    public final O2OShopRecommendResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultCode = (String) obj;
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.shopRecomend = (O2OShopRecommend) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once, and an object of any other type is unequal.
        if (obj != this) {
            if (!(obj instanceof O2OShopRecommendResponse)) {
                return false;
            }
            O2OShopRecommendResponse o2OShopRecommendResponse = (O2OShopRecommendResponse) obj;
            if (!equals(this.resultCode, o2OShopRecommendResponse.resultCode) || !equals(this.success, o2OShopRecommendResponse.success) || !equals(this.resultDesc, o2OShopRecommendResponse.resultDesc) || !equals(this.shopRecomend, o2OShopRecommendResponse.shopRecomend)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash. Every null field counts as 0 here, so an all-null response
        // hashes to 0 and is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.resultCode;
            int hashCode = str != null ? str.hashCode() : 0;
            Boolean bool = this.success;
            int hashCode2 = ((hashCode * 37) + (bool != null ? bool.hashCode() : 0)) * 37;
            String str2 = this.resultDesc;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
            O2OShopRecommend o2OShopRecommend = this.shopRecomend;
            i = hashCode3 + (o2OShopRecommend != null ? o2OShopRecommend.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static {
        // false autoboxed; success stays null until it is set.
        Boolean bool = false;
        DEFAULT_SUCCESS = bool;
    }
}

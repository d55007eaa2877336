/*
 * Wire response message for the score decrease call: a success flag, a result code and description
 * held as strings, and the package id. Tags 1 to 4 fill the four fields in that order. equals
 * compares them in the same order, and the cached hash folds them in that order too.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

public final class DecScoreEmotionPackageRespPB extends Message {

    public static final Boolean DEFAULT_SUCCESS     = false;

    public static final String  DEFAULT_RESULTCODE  = "";

    public static final String  DEFAULT_RESULTDESC  = "";

    public static final String  DEFAULT_PACKAGEID   = "";

    public static final int     TAG_SUCCESS         = 1;

    public static final int     TAG_RESULTCODE      = 2;

    public static final int     TAG_RESULTDESC      = 3;

    public static final int     TAG_PACKAGEID       = 4;

    /**
     * Boxed Boolean, so an unset null and an explicit false are different values under equals and
     * hashCode.
     */
    public Boolean              success;

    /**
     * Unlike CommonResult.resultCode, which is an int, the code here is a String.
     */
    public String               resultCode;

    public String               resultDesc;

    public String               packageId;

    public DecScoreEmotionPackageRespPB() {
    }

    public DecScoreEmotionPackageRespPB(DecScoreEmotionPackageRespPB other) {
        super();
        // A null source yields an instance with all four fields null.
        if (other == null)
            return;
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.packageId = other.packageId;
    }

    /**
     * Each tag from 1 to 4 maps to one field, with a cast to that field's declared type. Other
     * tags change nothing, and the instance is returned for chaining.
     */
    public final DecScoreEmotionPackageRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                success = (Boolean) value;
                break;
            case 2:
                resultCode = (String) value;
                break;
            case 3:
                resultDesc = (String) value;
                break;
            case 4:
                packageId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        // Short-circuits at the first unequal field, checking success, resultCode, resultDesc and
        // packageId in that order.
        return other == this
               || (other instanceof DecScoreEmotionPackageRespPB //
               && equals(success, ((DecScoreEmotionPackageRespPB) other).success) //
               && equals(resultCode, ((DecScoreEmotionPackageRespPB) other).resultCode) //
               && equals(resultDesc, ((DecScoreEmotionPackageRespPB) other).resultDesc) //
               && equals(packageId, ((DecScoreEmotionPackageRespPB) other).packageId));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
        // only success set to false, the result is 1237*37*37*37 = 62657761. With long strings the
        // int arithmetic overflows and wraps silently.
        if (hash == 0) {
            hash = success == null ? 0 : success.hashCode();
            hash = hash * 37 + (resultCode == null ? 0 : resultCode.hashCode());
            hash = hash * 37 + (resultDesc == null ? 0 : resultDesc.hashCode());
            hash = hash * 37 + (packageId == null ? 0 : packageId.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }
}

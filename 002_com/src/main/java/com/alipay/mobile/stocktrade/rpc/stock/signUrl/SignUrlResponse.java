/*
 * Holds the reply of StockSignUrl.sign as a Wire message with a Boolean, an Integer and four
 * strings. fillTagValue fills the fields by tag during decoding. equals and hashCode cover all six
 * fields in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobile.stocktrade.rpc.stock.signUrl;

import com.squareup.wire.Message;

public final class SignUrlResponse extends Message {
    public static final String DEFAULT_GOTOURL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * Boxed defaults match the nullable Integer and Boolean fields, which themselves start null.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_GOTOURL = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public String gotoUrl;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    /**
     * Copies all six references. A null argument gives a response with every field null.
     */
    public SignUrlResponse(SignUrlResponse signUrlResponse) {
        super();
        if (signUrlResponse != null) {
            this.success = signUrlResponse.success;
            this.resultCode = signUrlResponse.resultCode;
            this.resultDesc = signUrlResponse.resultDesc;
            this.resultView = signUrlResponse.resultView;
            this.showType = signUrlResponse.showType;
            this.gotoUrl = signUrlResponse.gotoUrl;
        }
    }

    public SignUrlResponse() {
    }

    /**
     * Equal only to another SignUrlResponse whose six fields all match through the inherited
     * two-argument equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignUrlResponse)) {
            return false;
        }
        SignUrlResponse signUrlResponse = (SignUrlResponse) obj;
        if (equals(this.success, signUrlResponse.success) && equals(this.resultCode, signUrlResponse.resultCode) && equals(this.resultDesc, signUrlResponse.resultDesc) && equals(this.resultView, signUrlResponse.resultView) && equals(this.showType, signUrlResponse.showType) && equals(this.gotoUrl, signUrlResponse.gotoUrl)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A cached 0 is treated as not computed. A hash that comes out 0, as with every field
        // null, is therefore recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Boolean.hashCode gives 1231 for true and 1237 for false. So success true with the rest
        // null yields 1231 multiplied by 37 five times.
        int hashCode2 = (((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.showType != null ? this.showType.hashCode() : 0)) * 37;
        if (this.gotoUrl != null) {
            i2 = this.gotoUrl.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Assigns the value for tag i and returns this. Tags outside 1 to 6 are ignored, and a value
     * of the wrong type throws ClassCastException.
     */
    public final SignUrlResponse fillTagValue(int i, Object obj) {
        switch (i) {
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
            case 5:
                this.showType = (Integer) obj;
                break;
            case 6:
                this.gotoUrl = (String) obj;
                break;
        }
        return this;
    }
}

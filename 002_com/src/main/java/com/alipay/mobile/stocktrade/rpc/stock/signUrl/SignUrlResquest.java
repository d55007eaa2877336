/*
 * Carries the arguments of StockSignUrl.sign as a Wire message with three string fields.
 * fillTagValue fills them by tag. equals and hashCode follow the tag order instId, stockParam,
 * sceneType rather than the declaration order.
 */
package com.alipay.mobile.stocktrade.rpc.stock.signUrl;

import com.squareup.wire.Message;

public final class SignUrlResquest extends Message {
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_SCENETYPE = "";
    public static final String DEFAULT_STOCKPARAM = "";
    /**
     * Tag 2 is stockParam and tag 3 is sceneType, so the alphabetical field order below does not
     * match tag order.
     */
    public static final int TAG_INSTID = 1;
    public static final int TAG_SCENETYPE = 3;
    public static final int TAG_STOCKPARAM = 2;
    public String instId;
    public String sceneType;
    public String stockParam;

    public SignUrlResquest(SignUrlResquest signUrlResquest) {
        super();
        if (signUrlResquest != null) {
            this.instId = signUrlResquest.instId;
            this.stockParam = signUrlResquest.stockParam;
            this.sceneType = signUrlResquest.sceneType;
        }
    }

    public SignUrlResquest() {
    }

    /**
     * Equal only when all three fields match through the inherited two-argument equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignUrlResquest)) {
            return false;
        }
        SignUrlResquest signUrlResquest = (SignUrlResquest) obj;
        if (equals(this.instId, signUrlResquest.instId) && equals(this.stockParam, signUrlResquest.stockParam) && equals(this.sceneType, signUrlResquest.sceneType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The final multiply by 1 leaves the sum unchanged. For example, instId "a" (97) with the
        // rest null gives 97 times 37 times 37, which is 132793.
        int hashCode2 = (((((this.instId != null ? this.instId.hashCode() : 0) * 37) + (this.stockParam != null ? this.stockParam.hashCode() : 0)) * 37) + (this.sceneType != null ? this.sceneType.hashCode() : 0)) * 1;
        this.hashCode = hashCode2;
        return hashCode2;
    }

    /**
     * Assigns by tag and returns this. Any other tag is ignored.
     */
    public final SignUrlResquest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.instId = (String) obj;
                break;
            case 2:
                this.stockParam = (String) obj;
                break;
            case 3:
                this.sceneType = (String) obj;
                break;
        }
        return this;
    }
}

/*
 * Carries the answer to a stock-id lookup: a success flag, result code, description and view text,
 * a show type, and the stockId itself. Tags 1 to 6 map to those fields through fillTagValue, and
 * the copy constructor copies all six. Equals and hashCode cover the same six fields in the same
 * order, and the hash is cached after its first nonzero result.
 */
package com.alipay.wealthbffweb.stock.stockid;

import com.squareup.wire.Message;

public final class StockIdResponse extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    public static final String DEFAULT_STOCKID = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_STOCKID = 6;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public String stockId;
    public Boolean success;

    public StockIdResponse() {
    }

    public StockIdResponse(StockIdResponse stockIdResponse) {
        super();
        // A null source yields a response with all fields null.
        if (stockIdResponse != null) {
            this.success = stockIdResponse.success;
            this.resultCode = stockIdResponse.resultCode;
            this.resultDesc = stockIdResponse.resultDesc;
            this.resultView = stockIdResponse.resultView;
            this.showType = stockIdResponse.showType;
            this.stockId = stockIdResponse.stockId;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockIdResponse)) {
            return false;
        }
        StockIdResponse stockIdResponse = (StockIdResponse) obj;
        if (equals(this.success, stockIdResponse.success) && equals(this.resultCode, stockIdResponse.resultCode) && equals(this.resultDesc, stockIdResponse.resultDesc) && equals(this.resultView, stockIdResponse.resultView) && equals(this.showType, stockIdResponse.showType) && equals(this.stockId, stockIdResponse.stockId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Boolean bool = this.success;
        int i2 = 0;
        // Each field's hash (0 when null) is added and the sum multiplied by 37 before the next
        // field, with stockId added last without a multiplier; with only showType = 2 set, the
        // result is (0 + 2) * 37 + 0 = 74.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.resultCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.resultDesc;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.resultView;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 37;
        Integer num = this.showType;
        int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 37;
        String str4 = this.stockId;
        // An all-null response hashes to 0, which the cache check treats as not computed, so it is
        // recomputed on each call.
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        this.hashCode = hashCode5 + i2;
        return this.hashCode;
    }

    /**
     * Unknown tags leave the response unchanged; a value of the wrong type for its tag throws
     * ClassCastException from the cast.
     */
    public StockIdResponse fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.success = (Boolean) obj;
        } else if (i == 2) {
            this.resultCode = (String) obj;
        } else if (i == 3) {
            this.resultDesc = (String) obj;
        } else if (i == 4) {
            this.resultView = (String) obj;
        } else if (i == 5) {
            this.showType = (Integer) obj;
        } else if (i == 6) {
            this.stockId = (String) obj;
        }
        return this;
    }
}

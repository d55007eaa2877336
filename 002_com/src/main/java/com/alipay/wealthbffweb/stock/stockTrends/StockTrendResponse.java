/*
 * Carries the trend reply for one stock: a success flag with result code, description and view
 * text, display settings, the stock code and status, time zone, accuracy, last close, and a list
 * of stockTrendItem points. Each field has a tag number and a default constant, and fillTagValue
 * routes a tag and value into the matching field. The copy constructor clones another reply, and
 * equals and hashCode walk all twelve fields in the same order. The hash is cached in the
 * inherited hashCode field after the first call.
 */
package com.alipay.wealthbffweb.stock.stockTrends;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockTrendResponse extends Message {
    public static final String DEFAULT_DATAACCURACY = "";
    public static final String DEFAULT_DATATIMEZONE = "";
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    public static final String DEFAULT_STOCKCODE = "";
    public static final String DEFAULT_STOCKSTATUS = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * The declared default for trendItems is the immutable empty list from Collections.emptyList,
     * so adding to it throws UnsupportedOperationException.
     */
    public static final List<stockTrendItem> DEFAULT_TRENDITEMS = Collections.emptyList();
    public static final String DEFAULT_VOLSHOWTYPE = "";
    /**
     * Tag constants are listed alphabetically here, not in field-number order; each number must
     * match its case in fillTagValue.
     */
    public static final int TAG_DATAACCURACY = 9;
    public static final int TAG_DATATIMEZONE = 8;
    public static final int TAG_LASTCLOSE = 10;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_STOCKCODE = 7;
    public static final int TAG_STOCKSTATUS = 12;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TRENDITEMS = 11;
    public static final int TAG_VOLSHOWTYPE = 6;
    public String dataAccuracy;
    public String dataTimeZone;
    public String lastClose;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public String stockCode;
    public String stockStatus;
    public Boolean success;
    public List<stockTrendItem> trendItems;
    public String volShowType;

    public StockTrendResponse() {
    }

    /**
     * A null source leaves every field null; otherwise scalar fields are shared by reference,
     * while trendItems goes through copyOf.
     */
    public StockTrendResponse(StockTrendResponse stockTrendResponse) {
        super();
        if (stockTrendResponse != null) {
            this.success = stockTrendResponse.success;
            this.resultCode = stockTrendResponse.resultCode;
            this.resultDesc = stockTrendResponse.resultDesc;
            this.resultView = stockTrendResponse.resultView;
            this.showType = stockTrendResponse.showType;
            this.volShowType = stockTrendResponse.volShowType;
            this.stockCode = stockTrendResponse.stockCode;
            this.dataTimeZone = stockTrendResponse.dataTimeZone;
            this.dataAccuracy = stockTrendResponse.dataAccuracy;
            this.lastClose = stockTrendResponse.lastClose;
            this.trendItems = copyOf(stockTrendResponse.trendItems);
            this.stockStatus = stockTrendResponse.stockStatus;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so instanceof matches only StockTrendResponse itself.
        if (!(obj instanceof StockTrendResponse)) {
            return false;
        }
        StockTrendResponse stockTrendResponse = (StockTrendResponse) obj;
        // All twelve fields are compared, and a reply is equal only if every one matches.
        if (equals(this.success, stockTrendResponse.success) && equals(this.resultCode, stockTrendResponse.resultCode) && equals(this.resultDesc, stockTrendResponse.resultDesc) && equals(this.resultView, stockTrendResponse.resultView) && equals(this.showType, stockTrendResponse.showType) && equals(this.volShowType, stockTrendResponse.volShowType) && equals(this.stockCode, stockTrendResponse.stockCode) && equals(this.dataTimeZone, stockTrendResponse.dataTimeZone) && equals(this.dataAccuracy, stockTrendResponse.dataAccuracy) && equals(this.lastClose, stockTrendResponse.lastClose) && equals(this.trendItems, stockTrendResponse.trendItems) && equals(this.stockStatus, stockTrendResponse.stockStatus)) {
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
        // The hash folds each field in the same order as equals: add the field hash (0 when null),
        // multiply by 37, then move to the next field; int overflow just wraps.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.resultCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.resultDesc;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.resultView;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 37;
        Integer num = this.showType;
        int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 37;
        String str4 = this.volShowType;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 37;
        String str5 = this.stockCode;
        int hashCode7 = (hashCode6 + (str5 != null ? str5.hashCode() : 0)) * 37;
        String str6 = this.dataTimeZone;
        int hashCode8 = (hashCode7 + (str6 != null ? str6.hashCode() : 0)) * 37;
        String str7 = this.dataAccuracy;
        int hashCode9 = (hashCode8 + (str7 != null ? str7.hashCode() : 0)) * 37;
        String str8 = this.lastClose;
        int hashCode10 = (hashCode9 + (str8 != null ? str8.hashCode() : 0)) * 37;
        List<stockTrendItem> list = this.trendItems;
        // A null trendItems adds 1 instead of 0, so an all-null reply hashes to (0 + 1) * 37 + 0 =
        // 37 rather than 0 and is cached on the first call.
        int hashCode11 = (hashCode10 + (list != null ? list.hashCode() : 1)) * 37;
        String str9 = this.stockStatus;
        if (str9 != null) {
            i2 = str9.hashCode();
        }
        // Stored so later calls return it at once; the cached value is kept even if fields change
        // afterwards.
        this.hashCode = hashCode11 + i2;
        return this.hashCode;
    }

    /**
     * Each case casts obj to the field's type, so a value of the wrong type for a tag throws
     * ClassCastException; unknown tags fall to default and leave the reply unchanged. Every path
     * returns this, so calls can be chained.
     */
    public StockTrendResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                return this;
            case 2:
                this.resultCode = (String) obj;
                return this;
            case 3:
                this.resultDesc = (String) obj;
                return this;
            case 4:
                this.resultView = (String) obj;
                return this;
            case 5:
                this.showType = (Integer) obj;
                return this;
            case 6:
                this.volShowType = (String) obj;
                return this;
            case 7:
                this.stockCode = (String) obj;
                return this;
            case 8:
                this.dataTimeZone = (String) obj;
                return this;
            case 9:
                this.dataAccuracy = (String) obj;
                return this;
            case 10:
                this.lastClose = (String) obj;
                return this;
            case 11:
                // The list tag is the only one stored through immutableCopyOf instead of direct
                // assignment.
                this.trendItems = immutableCopyOf((List) obj);
                return this;
            case 12:
                this.stockStatus = (String) obj;
                return this;
            default:
                return this;
        }
    }
}

/*
 * Carries the answer to a stock trend query: a result group (success flag, codes, texts, show
 * types), the stock code, time zone and accuracy settings, a last close value, a status string and
 * a list of stockTrendItemPB points. Fields are filled one at a time by fillTagValue, keyed by tag
 * number, or copied wholesale by the copy constructor. equals and hashCode both cover all twelve
 * fields in the same order, so responses with equal values hash alike. After the first call the
 * hash is cached in the inherited hashCode field.
 */
package com.alipay.finscbff.stock.stockTrends;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockTrendResponsePB extends Message {
    public static final String DEFAULT_DATAACCURACY = "";
    public static final String DEFAULT_DATATIMEZONE = "";
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final String DEFAULT_STOCKCODE = "";
    public static final String DEFAULT_STOCKSTATUS = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final List<stockTrendItemPB> DEFAULT_TRENDITEMS = Collections.emptyList();
    public static final String DEFAULT_VOLSHOWTYPE = "";
    /**
     * Tag numbers are the field numbers fillTagValue switches on, and they do not follow the
     * alphabetical order of these constants: success is 1, trendItems 11 and stockStatus 12.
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
    /**
     * Every field starts null in a new instance; the DEFAULT_ constants are not assigned by either
     * constructor here.
     */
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
    public List<stockTrendItemPB> trendItems;
    public String volShowType;

    public StockTrendResponsePB() {
    }

    public StockTrendResponsePB(StockTrendResponsePB message) {
        super();
        // With a null source every field stays null; scalar fields are shared by reference, which
        // is harmless because String, Integer and Boolean are immutable.
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            this.showType = message.showType;
            this.volShowType = message.volShowType;
            this.stockCode = message.stockCode;
            this.dataTimeZone = message.dataTimeZone;
            this.dataAccuracy = message.dataAccuracy;
            this.lastClose = message.lastClose;
            // The list alone goes through copyOf rather than direct assignment, unlike every
            // scalar field.
            this.trendItems = copyOf(message.trendItems);
            this.stockStatus = message.stockStatus;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockTrendResponsePB)) {
            return false;
        }
        StockTrendResponsePB other = (StockTrendResponsePB) obj;
        // Compares all twelve fields through the inherited two-argument equals, stopping at the
        // first mismatch.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView) && equals(this.showType, other.showType) && equals(this.volShowType, other.volShowType) && equals(this.stockCode, other.stockCode) && equals(this.dataTimeZone, other.dataTimeZone) && equals(this.dataAccuracy, other.dataAccuracy) && equals(this.lastClose, other.lastClose) && equals(this.trendItems, other.trendItems) && equals(this.stockStatus, other.stockStatus);
    }

    /** Sets the field identified by its protobuf tag; unknown tags are ignored. */
    @SuppressWarnings("unchecked")
    public final StockTrendResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            // A value of the wrong type for its tag throws ClassCastException; the method returns
            // this so calls can be chained.
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            case TAG_SHOWTYPE:
                this.showType = (Integer) value;
                break;
            case TAG_VOLSHOWTYPE:
                this.volShowType = (String) value;
                break;
            case TAG_STOCKCODE:
                this.stockCode = (String) value;
                break;
            case TAG_DATATIMEZONE:
                this.dataTimeZone = (String) value;
                break;
            case TAG_DATAACCURACY:
                this.dataAccuracy = (String) value;
                break;
            case TAG_LASTCLOSE:
                this.lastClose = (String) value;
                break;
            case TAG_TRENDITEMS:
                // The unchecked cast does not check element types, so a list holding other objects
                // fails only when an element is later read as stockTrendItemPB.
                this.trendItems = immutableCopyOf((List<stockTrendItemPB>) value);
                break;
            case TAG_STOCKSTATUS:
                this.stockStatus = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks the cache as empty, and nothing here clears it, so all fields should be
        // filled before the first call. Worked case: with every field null the value stays 0 until
        // trendItems adds 1, then stockStatus makes it 1*37 = 37, which is cached. The
        // multiplications wrap silently on int overflow.
        if (result == 0) {
            result = this.success != null ? this.success.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order changes the result.
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            result = result * 37 + (this.showType != null ? this.showType.hashCode() : 0);
            result = result * 37 + (this.volShowType != null ? this.volShowType.hashCode() : 0);
            result = result * 37 + (this.stockCode != null ? this.stockCode.hashCode() : 0);
            result = result * 37 + (this.dataTimeZone != null ? this.dataTimeZone.hashCode() : 0);
            result = result * 37 + (this.dataAccuracy != null ? this.dataAccuracy.hashCode() : 0);
            result = result * 37 + (this.lastClose != null ? this.lastClose.hashCode() : 0);
            // a missing list hashes as 1, unlike the scalar fields
            result = result * 37 + (this.trendItems != null ? this.trendItems.hashCode() : 1);
            result = result * 37 + (this.stockStatus != null ? this.stockStatus.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}

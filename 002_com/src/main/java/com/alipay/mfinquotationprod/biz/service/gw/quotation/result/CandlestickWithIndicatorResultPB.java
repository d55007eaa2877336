/*
 * Returns a candlestick series for one symbol along with an indicator result, wrapped in a
 * success, result code, description and timestamp envelope on tags 1 to 4. The payload sits on
 * tags 11 to 16: symbol, stockCandlestickList, showType, peroid, adjustType and the nested
 * IndicatorResultPB. The list is the only field routed through a Wire copy helper, both in the
 * copy constructor and in fillTagValue. equals checks all ten fields in declaration order, and
 * hashCode folds them in the same order into a value cached in the inherited hashCode field.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CandlestickWithIndicatorResultPB extends Message {

    /**
     * The DEFAULT_ constants are not applied by either constructor. Every field of a new instance
     * is null, including stockCandlestickList, which is not set to the empty default.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_SYMBOL = "";
    public static final List DEFAULT_STOCKCANDLESTICKLIST = Collections.emptyList();
    public static final String DEFAULT_SHOWTYPE = "";
    public static final String DEFAULT_PEROID = "";
    public static final String DEFAULT_ADJUSTTYPE = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_TIMESTAMP = 4;
    public static final int TAG_SYMBOL = 11;
    public static final int TAG_STOCKCANDLESTICKLIST = 12;
    public static final int TAG_SHOWTYPE = 13;
    public static final int TAG_PEROID = 14;
    public static final int TAG_ADJUSTTYPE = 15;
    /**
     * Tags 5 to 10 are not used; payload tags run without gaps from 11 to 16.
     */
    public static final int TAG_INDICATORRESULT = 16;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public Long timeStamp;
    public String symbol;
    public List stockCandlestickList;
    public String showType;
    public String peroid;
    public String adjustType;
    public IndicatorResultPB indicatorResult;

    public CandlestickWithIndicatorResultPB() {
    }

    /**
     * A null argument yields an all-null instance. stockCandlestickList goes through copyOf, while
     * the other nine fields, including the nested indicatorResult, take the source's references.
     */
    public CandlestickWithIndicatorResultPB(CandlestickWithIndicatorResultPB candlestickWithIndicatorResultPB) {
        super();
        if (candlestickWithIndicatorResultPB != null) {
            this.success = candlestickWithIndicatorResultPB.success;
            this.resultCode = candlestickWithIndicatorResultPB.resultCode;
            this.resultDesc = candlestickWithIndicatorResultPB.resultDesc;
            this.timeStamp = candlestickWithIndicatorResultPB.timeStamp;
            this.symbol = candlestickWithIndicatorResultPB.symbol;
            this.stockCandlestickList = copyOf(candlestickWithIndicatorResultPB.stockCandlestickList);
            this.showType = candlestickWithIndicatorResultPB.showType;
            this.peroid = candlestickWithIndicatorResultPB.peroid;
            this.adjustType = candlestickWithIndicatorResultPB.adjustType;
            this.indicatorResult = candlestickWithIndicatorResultPB.indicatorResult;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CandlestickWithIndicatorResultPB)) {
            return false;
        }
        CandlestickWithIndicatorResultPB candlestickWithIndicatorResultPB = (CandlestickWithIndicatorResultPB) obj;
        // The && chain stops at the first mismatch, so the list and the nested indicatorResult are
        // compared only when every earlier field matches.
        return equals(this.success, candlestickWithIndicatorResultPB.success) && equals(this.resultCode, candlestickWithIndicatorResultPB.resultCode) && equals(this.resultDesc, candlestickWithIndicatorResultPB.resultDesc) && equals(this.timeStamp, candlestickWithIndicatorResultPB.timeStamp) && equals(this.symbol, candlestickWithIndicatorResultPB.symbol) && equals(this.stockCandlestickList, candlestickWithIndicatorResultPB.stockCandlestickList) && equals(this.showType, candlestickWithIndicatorResultPB.showType) && equals(this.peroid, candlestickWithIndicatorResultPB.peroid) && equals(this.adjustType, candlestickWithIndicatorResultPB.adjustType) && equals(this.indicatorResult, candlestickWithIndicatorResultPB.indicatorResult);
    }

    /**
     * Casts value to the type of the tagged field and assigns it, returning this. A tag not among
     * the ten constants leaves the instance unchanged.
     */
    public final CandlestickWithIndicatorResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_TIMESTAMP:
                this.timeStamp = (Long) value;
                break;
            case TAG_SYMBOL:
                this.symbol = (String) value;
                break;
            case TAG_STOCKCANDLESTICKLIST:
                // The incoming list passes through immutableCopyOf before it is stored, unlike the
                // copy constructor, which uses copyOf.
                this.stockCandlestickList = immutableCopyOf((List) value);
                break;
            case TAG_SHOWTYPE:
                this.showType = (String) value;
                break;
            case TAG_PEROID:
                this.peroid = (String) value;
                break;
            case TAG_ADJUSTTYPE:
                this.adjustType = (String) value;
                break;
            case TAG_INDICATORRESULT:
                this.indicatorResult = (IndicatorResultPB) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A zero cache means compute now. Because the list adds 1 when null, an all-null message
        // hashes to 37^4, which is 1874161, and is cached.
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            i = i * 37;
            if (this.resultCode != null) {
                i2 = this.resultCode.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.resultDesc != null) {
                i2 = this.resultDesc.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.timeStamp != null) {
                i2 = this.timeStamp.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.symbol != null) {
                i2 = this.symbol.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            // A null list contributes 1 rather than 0. An empty List also has hashCode 1, so a
            // null list and an empty list fold to the same value.
            i2 = this.stockCandlestickList != null ? this.stockCandlestickList.hashCode() : 1;
            i = (i + i2) * 37;
            if (this.showType != null) {
                i2 = this.showType.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.peroid != null) {
                i2 = this.peroid.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.adjustType != null) {
                i2 = this.adjustType.hashCode();
            } else {
                i2 = 0;
            }
            // The adjustType step is stored in i2 instead of i, so the final line adds
            // indicatorResult's hash to i2.
            i2 = (i + i2) * 37;
            i = this.indicatorResult != null ? this.indicatorResult.hashCode() : 0;
            hashCode = i2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

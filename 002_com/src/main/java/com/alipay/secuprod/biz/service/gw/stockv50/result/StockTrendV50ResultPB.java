/*
 * Holds the decoded result of a stock-trend request as a Wire protocol-buffer message. It carries
 * a success flag, result code, description and view strings, an external-data map, quotation and
 * turnover-summary sub-messages, a list of trend entries, and show-type and refresh-all strings. A
 * decoder sets fields one at a time through fillTagValue, keyed by the wire tag numbers declared
 * as TAG_ constants, and the copy constructor clones another instance field by field. equals and
 * hashCode both cover every field, and hashCode stores its result in the hashCode field inherited
 * from Message so later calls can return it directly.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.alipay.secuprod.biz.service.gw.stockv50.model.QuotationInfoV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.TurnOverSummaryInfoV50PB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockTrendV50ResultPB extends Message {
    public static final String DEFAULT_REFRESHALL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SHOWTYPE = "";
    /**
     * Empty default for the list field, assigned in the static block below;
     * Collections.emptyList() is immutable, so nothing may be added to it.
     */
    public static final List DEFAULT_STOCKTRENDINFOS;
    public static final Boolean DEFAULT_SUCCESS = true;
    /**
     * Tag numbers identify each field on the wire; fillTagValue switches on the same numbers
     * written as literals, so a change here must be matched there.
     */
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_QUOTATIONINFO = 11;
    public static final int TAG_REFRESHALL = 14;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 13;
    public static final int TAG_STOCKTRENDINFOS = 12;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TURNOVERSUMMARYINFO = 15;
    public MapStringString externalData;
    public QuotationInfoV50PB quotationInfo;
    public String refreshAll;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String showType;
    public List stockTrendInfos;
    public Boolean success;
    public TurnOverSummaryInfoV50PB turnOverSummaryInfo;

    static {
        DEFAULT_STOCKTRENDINFOS = Collections.emptyList();
    }

    public StockTrendV50ResultPB() {
    }

    /**
     * A null source leaves every field null. Only the trend list passes through copyOf; the other
     * fields are assigned directly, so the new message shares those sub-message and map objects
     * with the source.
     */
    public StockTrendV50ResultPB(StockTrendV50ResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.resultCode = parbundle.resultCode;
            this.resultDesc = parbundle.resultDesc;
            this.resultView = parbundle.resultView;
            this.externalData = parbundle.externalData;
            this.quotationInfo = parbundle.quotationInfo;
            this.stockTrendInfos = copyOf(parbundle.stockTrendInfos);
            this.showType = parbundle.showType;
            this.refreshAll = parbundle.refreshAll;
            this.turnOverSummaryInfo = parbundle.turnOverSummaryInfo;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        // instanceof on a final class accepts only this exact type and rejects null.
        if (!(other instanceof StockTrendV50ResultPB)) {
            return false;
        }
        StockTrendV50ResultPB parbundle = (StockTrendV50ResultPB) other;
        // Each pair is checked with the inherited two-argument equals helper, and && stops at the
        // first field that differs.
        if (!(equals(this.success, parbundle.success) && equals(this.resultCode, parbundle.resultCode) && equals(this.resultDesc, parbundle.resultDesc) && equals(this.resultView, parbundle.resultView) && equals(this.externalData, parbundle.externalData) && equals(this.quotationInfo, parbundle.quotationInfo) && equals(this.stockTrendInfos, parbundle.stockTrendInfos) && equals(this.showType, parbundle.showType) && equals(this.refreshAll, parbundle.refreshAll) && equals(this.turnOverSummaryInfo, parbundle.turnOverSummaryInfo))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Sets the field named by a wire tag and returns this so calls can be chained. A tag outside
     * the listed cases is ignored, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public final StockTrendV50ResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.externalData = (MapStringString) value;
                break;
            case 11:
                this.quotationInfo = (QuotationInfoV50PB) value;
                break;
            case 12:
                // The decoded list is wrapped by immutableCopyOf rather than stored as given.
                this.stockTrendInfos = immutableCopyOf((List) value);
                break;
            case 13:
                this.showType = (String) value;
                break;
            case 14:
                this.refreshAll = (String) value;
                break;
            case 15:
                this.turnOverSummaryInfo = (TurnOverSummaryInfoV50PB) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        int cached = this.hashCode;
        // Zero means not yet computed, so a message whose hash really is zero would be recomputed
        // on every call.
        if (cached != 0) {
            return cached;
        }
        // Rolling hash: each step adds the next field's hash to the running value and multiplies
        // by 37, so earlier fields carry higher powers of 37, and int overflow simply wraps. With
        // every field null the result is 50653: the list step contributes 1, giving 37, two more
        // multiplications give 50653, and the last field adds 0.
        int h1;
        int h2;
        if (this.success != null) {
            h1 = this.success.hashCode();
        } else {
            h1 = 0;
        }
        h1 *= 37;
        if (this.resultCode != null) {
            h2 = this.resultCode.hashCode();
        } else {
            h2 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.resultDesc != null) {
            h1 = this.resultDesc.hashCode();
        } else {
            h1 = 0;
        }
        h1 = (h2 + h1) * 37;
        if (this.resultView != null) {
            h2 = this.resultView.hashCode();
        } else {
            h2 = 0;
        }
        h2 = (h1 + h2) * 37;
        if (this.externalData != null) {
            h1 = this.externalData.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.quotationInfo != null) {
            h1 = this.quotationInfo.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.stockTrendInfos != null) {
            h1 = this.stockTrendInfos.hashCode();
        } else {
            // A null list counts as 1, not 0, unlike every other field here.
            h1 = 1;
        }
        h1 = (h2 + h1) * 37;
        if (this.showType != null) {
            h2 = this.showType.hashCode();
        } else {
            h2 = 0;
        }
        h1 = (h1 + h2) * 37;
        if (this.refreshAll != null) {
            h2 = this.refreshAll.hashCode();
        } else {
            h2 = 0;
        }
        h1 = (h2 + h1) * 37;
        if (this.turnOverSummaryInfo != null) {
            // The last field is added without a further multiplication.
            lastHash = this.turnOverSummaryInfo.hashCode();
        }
        lastHash += h1;
        this.hashCode = lastHash;
        return lastHash;
    }
}

/*
 * Carries the result of a US financial-data request as a Wire message. It holds the common
 * success, code, description, view and external-data fields plus three statement sub-messages for
 * profit, cash-flow and asset-liability data. fillTagValue fills one field per decoded tag, and
 * the copy constructor duplicates references. equals and hashCode cover all eight fields, with
 * hashCode caching its result in the field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.alipay.secuprod.biz.service.gw.stockv50.model.USAssetLiabilityBaseInfoV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.USCashFlowBaseInfoV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.USProfitBaseInfoV50PB;
import com.squareup.wire.Message;

public final class UsFinancialDataGWV50ResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = true;
    /**
     * Tags 11 to 13 carry the three statement sub-messages. Their wire order is profit 11, cash
     * flow 12, asset-liability 13, which differs from the order of these constants.
     */
    public static final int TAG_ASSETLIABILITYBASEINFO = 13;
    public static final int TAG_CASHFLOWBASEINFO = 12;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_PROFITBASEINFO = 11;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public USAssetLiabilityBaseInfoV50PB assetLiabilityBaseInfo;
    public USCashFlowBaseInfoV50PB cashFlowBaseInfo;
    public MapStringString externalData;
    public USProfitBaseInfoV50PB profitBaseInfo;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public UsFinancialDataGWV50ResultPB() {
    }

    /**
     * With a null source all fields remain null. The three statement sub-messages and the map are
     * the same objects as in the source, so changes to them are seen through both messages.
     */
    public UsFinancialDataGWV50ResultPB(UsFinancialDataGWV50ResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.resultCode = parbundle.resultCode;
            this.resultDesc = parbundle.resultDesc;
            this.resultView = parbundle.resultView;
            this.externalData = parbundle.externalData;
            this.profitBaseInfo = parbundle.profitBaseInfo;
            this.cashFlowBaseInfo = parbundle.cashFlowBaseInfo;
            this.assetLiabilityBaseInfo = parbundle.assetLiabilityBaseInfo;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof UsFinancialDataGWV50ResultPB)) {
            return false;
        }
        UsFinancialDataGWV50ResultPB parbundle = (UsFinancialDataGWV50ResultPB) other;
        // Compares the eight fields in tag order and stops at the first mismatch.
        if (!(equals(this.success, parbundle.success) && equals(this.resultCode, parbundle.resultCode) && equals(this.resultDesc, parbundle.resultDesc) && equals(this.resultView, parbundle.resultView) && equals(this.externalData, parbundle.externalData) && equals(this.profitBaseInfo, parbundle.profitBaseInfo) && equals(this.cashFlowBaseInfo, parbundle.cashFlowBaseInfo) && equals(this.assetLiabilityBaseInfo, parbundle.assetLiabilityBaseInfo))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Assigns the field for tag and returns this. Any tag other than 1 to 5 and 11 to 13 is
     * ignored, and a value of the wrong type fails with ClassCastException.
     */
    public final UsFinancialDataGWV50ResultPB fillTagValue(int tag, Object value) {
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
                this.profitBaseInfo = (USProfitBaseInfoV50PB) value;
                break;
            case 12:
                this.cashFlowBaseInfo = (USCashFlowBaseInfoV50PB) value;
                break;
            case 13:
                this.assetLiabilityBaseInfo = (USAssetLiabilityBaseInfoV50PB) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        // Returns the stored hash unless it is 0. Because all-null fields produce 0, an empty
        // message computes its hash again on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Field hashes are accumulated with a multiply-by-37 after each of the first seven fields,
        // so success is weighted by 37 to the seventh power and assetLiabilityBaseInfo by 1.
        // Example: with only resultView set, that string's hash is multiplied by 37 four times, at
        // the resultView, externalData, profitBaseInfo and cashFlowBaseInfo steps.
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
        h1 = (h2 + h1) * 37;
        if (this.profitBaseInfo != null) {
            h2 = this.profitBaseInfo.hashCode();
        } else {
            h2 = 0;
        }
        h2 = (h1 + h2) * 37;
        if (this.cashFlowBaseInfo != null) {
            h1 = this.cashFlowBaseInfo.hashCode();
        } else {
            h1 = 0;
        }
        h1 = (h2 + h1) * 37;
        if (this.assetLiabilityBaseInfo != null) {
            lastHash = this.assetLiabilityBaseInfo.hashCode();
        }
        // The total goes into cached here and is stored for reuse by later calls.
        cached = h1 + lastHash;
        this.hashCode = cached;
        return cached;
    }
}

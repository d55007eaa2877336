/*
 * Holds one response message for the financial-data call: a success flag, three result strings, a
 * map-typed external data field and three nested statement messages, each bound to a wire tag from
 * 1 to 8. fillTagValue sets fields one tag at a time. The copy constructor, equals and hashCode
 * each walk the same eight fields in the same order, so adding a field means changing every one of
 * them and adding a TAG_ constant.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

public final class secuprodUsFinancialDataGWV50ResultPB extends Message {  //美股财报数据

    /**
     * Boxed and assigned in the static block at the end. No constructor reads these defaults, so a
     * field that was never set reads as null, not false or empty.
     */
    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";

    /**
     * These numbers must match the case labels in fillTagValue. The switch uses the literals 1 to
     * 8 rather than these constants, so renumbering a tag means editing both places.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_EXTERNALDATA = 5;    //外部数据
    public static final int TAG_PROFITBASEINFO = 6;    //利润
    public static final int TAG_CASHFLOWBASEINFO = 7;    //现金流
    public static final int TAG_ASSETLIABILITYBASEINFO = 8;    //资产负债表
    public Boolean success;
    public String resultCode;    //结果码
    public String resultDesc;    //结果码描述
    public String resultView;
    public PBMapStringStringPB externalData;
    public secuprodUSProfitBaseInfoV50PB profitBaseInfo;
    public secuprodUSCashFlowBaseInfoV50PB cashFlowBaseInfo;
    public secuprodUSAssetLiabilityBaseInfoV50PB assetLiabilityBaseInfo;

    /**
     * Leaves every field null; the DEFAULT_ values are not applied.
     */
    public secuprodUsFinancialDataGWV50ResultPB() {
    }

    /**
     * Shallow copy: the nested messages and the external map are assigned by reference, so the
     * copy and the source share them. A null argument yields a message with every field null.
     */
    public secuprodUsFinancialDataGWV50ResultPB(secuprodUsFinancialDataGWV50ResultPB secuprodusfinancialdatagwv50resultpb) {
        super();
        if (secuprodusfinancialdatagwv50resultpb != null) {
            this.success = secuprodusfinancialdatagwv50resultpb.success;
            this.resultCode = secuprodusfinancialdatagwv50resultpb.resultCode;
            this.resultDesc = secuprodusfinancialdatagwv50resultpb.resultDesc;
            this.resultView = secuprodusfinancialdatagwv50resultpb.resultView;
            this.externalData = secuprodusfinancialdatagwv50resultpb.externalData;
            this.profitBaseInfo = secuprodusfinancialdatagwv50resultpb.profitBaseInfo;
            this.cashFlowBaseInfo = secuprodusfinancialdatagwv50resultpb.cashFlowBaseInfo;
            this.assetLiabilityBaseInfo = secuprodusfinancialdatagwv50resultpb.assetLiabilityBaseInfo;
        }
    }

    /**
     * Compares all eight fields in declaration order through the inherited two-argument equals,
     * stopping at the first mismatch. The identity check returns early when an object is compared
     * with itself.
     */
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if ((obj instanceof secuprodUsFinancialDataGWV50ResultPB) && equals(this.success, ((secuprodUsFinancialDataGWV50ResultPB) obj).success) && equals(this.resultCode, ((secuprodUsFinancialDataGWV50ResultPB) obj).resultCode) && equals(this.resultDesc, ((secuprodUsFinancialDataGWV50ResultPB) obj).resultDesc) && equals(this.resultView, ((secuprodUsFinancialDataGWV50ResultPB) obj).resultView) && equals(this.externalData, ((secuprodUsFinancialDataGWV50ResultPB) obj).externalData) && equals(this.profitBaseInfo, ((secuprodUsFinancialDataGWV50ResultPB) obj).profitBaseInfo) && equals(this.cashFlowBaseInfo, ((secuprodUsFinancialDataGWV50ResultPB) obj).cashFlowBaseInfo) && equals(this.assetLiabilityBaseInfo, ((secuprodUsFinancialDataGWV50ResultPB) obj).assetLiabilityBaseInfo)) {
            z = true;
        }
        return z;
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so set
     * the fields before the first call; later changes do not reset the cache. The two locals swap
     * roles at each step, but the value is still h1*37^7 + h2*37^6 + ... + h8, with each null
     * field counting as 0. When all fields are null the result is 0, so nothing is cached and the
     * hash is recomputed on every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode * 37;
            if (this.resultCode != null) {
                hashCode = this.resultCode.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (result + hashCode) * 37;
            if (this.resultDesc != null) {
                result = this.resultDesc.hashCode();
            } else {
                result = 0;
            }
            result = (hashCode + result) * 37;
            if (this.resultView != null) {
                hashCode = this.resultView.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (result + hashCode) * 37;
            if (this.externalData != null) {
                result = this.externalData.hashCode();
            } else {
                result = 0;
            }
            result = (hashCode + result) * 37;
            if (this.profitBaseInfo != null) {
                hashCode = this.profitBaseInfo.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (result + hashCode) * 37;
            if (this.cashFlowBaseInfo != null) {
                result = this.cashFlowBaseInfo.hashCode();
            } else {
                result = 0;
            }
            result = (hashCode + result) * 37;
            if (this.assetLiabilityBaseInfo != null) {
                hashCode = this.assetLiabilityBaseInfo.hashCode();
            } else {
                hashCode = 0;
            }
            // The last field is added without a trailing *37. For example, success=true alone
            // gives 1231*37^7, which wraps around in int arithmetic.
            result += hashCode;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field for wire tag i and returns this, so calls can be chained. A tag outside 1 to
     * 8 is ignored, and a value of the wrong type for its tag throws ClassCastException at the
     * cast.
     */
    public final secuprodUsFinancialDataGWV50ResultPB fillTagValue(int i, Object obj) {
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
                this.externalData = (PBMapStringStringPB) obj;
                break;
            case 6:
                this.profitBaseInfo = (secuprodUSProfitBaseInfoV50PB) obj;
                break;
            case 7:
                this.cashFlowBaseInfo = (secuprodUSCashFlowBaseInfoV50PB) obj;
                break;
            case 8:
                this.assetLiabilityBaseInfo = (secuprodUSAssetLiabilityBaseInfoV50PB) obj;
                break;
        }
        return this;
    }

    static {
        // Runs once, when the class is first initialised.
        DEFAULT_SUCCESS = false;
    }
}

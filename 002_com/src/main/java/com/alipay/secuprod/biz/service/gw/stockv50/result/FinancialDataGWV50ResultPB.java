/*
 * Holds one financial data result as a Wire protobuf message. It has the same status fields and
 * string map as BaseIntroductionGWV50ResultPB, plus four nested message objects from the model
 * package. Values are set one tag at a time through fillTagValue or copied wholesale by the copy
 * constructor. equals and hashCode read the same nine fields in the same order, and the hash is
 * cached in the field inherited from Message after it is first computed.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.alipay.secuprod.biz.service.gw.stockv50.model.AssetLiabilityBaseInfoV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.CashFlowBaseInfoV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.FinanceKeyIndexV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.ProfitBaseInfoV50PB;
import com.squareup.wire.Message;

public final class FinancialDataGWV50ResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = true;
    /**
     * The nested-message tags run 11 to 14, after status tags 1 to 5. fillTagValue switches on
     * these numbers, so each must stay unique and match the encoded data.
     */
    public static final int TAG_ASSETLIABILITYBASEINFO = 14;
    public static final int TAG_CASHFLOWBASEINFO = 13;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_FINANCEKEYINDEX = 11;
    public static final int TAG_PROFITBASEINFO = 12;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    /**
     * Nothing here creates or checks the four nested message objects; each stays null until
     * fillTagValue or the copy constructor sets it.
     */
    public AssetLiabilityBaseInfoV50PB assetLiabilityBaseInfo;
    public CashFlowBaseInfoV50PB cashFlowBaseInfo;
    public MapStringString externalData;
    public FinanceKeyIndexV50PB financeKeyIndex;
    public ProfitBaseInfoV50PB profitBaseInfo;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public FinancialDataGWV50ResultPB() {
    }

    /**
     * Shallow copy: builder and the new instance share the nested messages and the externalData
     * map rather than duplicating them, so a change made through one instance shows in both. A
     * null builder leaves all fields null.
     */
    public FinancialDataGWV50ResultPB(FinancialDataGWV50ResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.externalData = builder.externalData;
            this.financeKeyIndex = builder.financeKeyIndex;
            this.profitBaseInfo = builder.profitBaseInfo;
            this.cashFlowBaseInfo = builder.cashFlowBaseInfo;
            this.assetLiabilityBaseInfo = builder.assetLiabilityBaseInfo;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, and the final class rules out subclasses.
        if (!(o instanceof FinancialDataGWV50ResultPB)) {
            return false;
        }
        FinancialDataGWV50ResultPB other = (FinancialDataGWV50ResultPB) o;
        // For the four nested fields, the result depends on how those model classes define their
        // own equality.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView)
                && equals(this.externalData, other.externalData) && equals(this.financeKeyIndex, other.financeKeyIndex)
                && equals(this.profitBaseInfo, other.profitBaseInfo) && equals(this.cashFlowBaseInfo, other.cashFlowBaseInfo)
                && equals(this.assetLiabilityBaseInfo, other.assetLiabilityBaseInfo);
    }

    /**
     * Assigns obj to the field whose tag is given and returns this. Unknown tags are ignored. An
     * obj of the wrong type throws ClassCastException at the cast, and a null obj clears the
     * field.
     */
    public final FinancialDataGWV50ResultPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case TAG_RESULTCODE /*2*/:
                this.resultCode = (String) obj;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) obj;
                break;
            case TAG_RESULTVIEW /*4*/:
                this.resultView = (String) obj;
                break;
            case TAG_EXTERNALDATA /*5*/:
                this.externalData = (MapStringString) obj;
                break;
            // Tags 11 to 14 expect the nested model types, not strings.
            case TAG_FINANCEKEYINDEX /*11*/:
                this.financeKeyIndex = (FinanceKeyIndexV50PB) obj;
                break;
            case TAG_PROFITBASEINFO /*12*/:
                this.profitBaseInfo = (ProfitBaseInfoV50PB) obj;
                break;
            case TAG_CASHFLOWBASEINFO /*13*/:
                this.cashFlowBaseInfo = (CashFlowBaseInfoV50PB) obj;
                break;
            case TAG_ASSETLIABILITYBASEINFO /*14*/:
                this.assetLiabilityBaseInfo = (AssetLiabilityBaseInfoV50PB) obj;
                break;
        }
        return this;
    }

    /**
     * Keeps a running total h = h * 37 + fieldHash over the nine fields. A null field counts as 0
     * and int overflow wraps; each nested message contributes its own hashCode.
     */
    @Override
    public final int hashCode() {
        int result;
        int result2 = 0;
        int hashCode = this.hashCode;
        // 0 also means not yet computed, so a message whose hash is 0 is recomputed on every call.
        if (hashCode != 0) {
            return hashCode;
        }
        int result3;
        if (this.success != null) {
            result3 = this.success.hashCode();
        } else {
            result3 = 0;
        }
        // Example: with success true (1231) and every other field null, seven more factors of 37
        // follow up to cashFlowBaseInfo. The final value is therefore 1231 * 37^8, wrapped to int.
        result3 *= 37;
        if (this.resultCode != null) {
            result = this.resultCode.hashCode();
        } else {
            result = 0;
        }
        result = (result + result3) * 37;
        if (this.resultDesc != null) {
            result3 = this.resultDesc.hashCode();
        } else {
            result3 = 0;
        }
        result = (result + result3) * 37;
        if (this.resultView != null) {
            result3 = this.resultView.hashCode();
        } else {
            result3 = 0;
        }
        result = (result + result3) * 37;
        if (this.externalData != null) {
            result3 = this.externalData.hashCode();
        } else {
            result3 = 0;
        }
        result = (result + result3) * 37;
        if (this.financeKeyIndex != null) {
            result3 = this.financeKeyIndex.hashCode();
        } else {
            result3 = 0;
        }
        result = (result + result3) * 37;
        if (this.profitBaseInfo != null) {
            result3 = this.profitBaseInfo.hashCode();
        } else {
            result3 = 0;
        }
        result = (result + result3) * 37;
        if (this.cashFlowBaseInfo != null) {
            result3 = this.cashFlowBaseInfo.hashCode();
        } else {
            result3 = 0;
        }
        result = (result + result3) * 37;
        // assetLiabilityBaseInfo is added last with no further multiplication. result2 stays 0
        // when it is null.
        if (this.assetLiabilityBaseInfo != null) {
            result2 = this.assetLiabilityBaseInfo.hashCode();
        }
        hashCode = result + result2;
        // Once cached, the value ignores later field changes, so every field should be set before
        // hashCode is first called.
        this.hashCode = hashCode;
        return hashCode;
    }
}

/*
 * Holds one report period of income-statement figures and their growth rates as a Wire protobuf
 * message of nine string fields. Fields are filled by tag through fillTagValue or copied from
 * another instance. equals and hashCode walk the nine fields in one fixed order, so equal messages
 * hash alike. The hash is cached in the field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class HkProfitBaseInfoGWV50PB extends Message {
    /**
     * Neither constructor assigns these defaults, so fields start null. Title alone defaults to
     * "--"; the rest are empty.
     */
    public static final String DEFAULT_EARNINGAFTERTAX = "";
    public static final String DEFAULT_OPERATINGINCOME = "";
    public static final String DEFAULT_OPERATINGINCOMEGROWTHRATE = "";
    public static final String DEFAULT_OPERATINGPROFIT = "";
    public static final String DEFAULT_OPERPROFITGROWTHRATE = "";
    public static final String DEFAULT_PROFITTOSHAREHOLDERS = "";
    public static final String DEFAULT_PROFITTOSHAREHOLDERSGROWTHRATE = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TITLE = "--";
    /**
     * Tags 1 and 2 carry the title and period, and 6 to 12 the figures. Each growth-rate tag
     * directly follows the tag of its figure, and no field uses 3, 4 or 5.
     */
    public static final int TAG_EARNINGAFTERTAX = 10;
    public static final int TAG_OPERATINGINCOME = 6;
    public static final int TAG_OPERATINGINCOMEGROWTHRATE = 7;
    public static final int TAG_OPERATINGPROFIT = 8;
    public static final int TAG_OPERPROFITGROWTHRATE = 9;
    public static final int TAG_PROFITTOSHAREHOLDERS = 11;
    public static final int TAG_PROFITTOSHAREHOLDERSGROWTHRATE = 12;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    /**
     * Public, mutable fields. Each one is listed by hand in the copy constructor, fillTagValue,
     * equals and hashCode, so adding or renaming one means editing all four.
     */
    public String earningAfterTax;
    public String operProfitGrowthRate;
    public String operatingIncome;
    public String operatingIncomeGrowthRate;
    public String operatingProfit;
    public String profitToShareholders;
    public String profitToShareholdersGrowthRate;
    public String reportPeriodDesc;
    public String title;

    /**
     * Leaves all nine fields null.
     */
    public HkProfitBaseInfoGWV50PB() {
    }

    /**
     * Copies the nine field references from parbundle. A null argument leaves every field null.
     */
    public HkProfitBaseInfoGWV50PB(HkProfitBaseInfoGWV50PB parbundle) {
        super();
        if (parbundle != null) {
            this.title = parbundle.title;
            this.reportPeriodDesc = parbundle.reportPeriodDesc;
            this.operatingIncome = parbundle.operatingIncome;
            this.operatingIncomeGrowthRate = parbundle.operatingIncomeGrowthRate;
            this.operatingProfit = parbundle.operatingProfit;
            this.operProfitGrowthRate = parbundle.operProfitGrowthRate;
            this.earningAfterTax = parbundle.earningAfterTax;
            this.profitToShareholders = parbundle.profitToShareholders;
            this.profitToShareholdersGrowthRate = parbundle.profitToShareholdersGrowthRate;
        }
    }

    /**
     * A matching tag sets its field, and any other tag (3 to 5, or above 12) is ignored. Either
     * way the method returns this. A non-String value throws ClassCastException at the cast, and
     * null clears the field. The hash cached by hashCode is not reset.
     */
    public final HkProfitBaseInfoGWV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.reportPeriodDesc = (String) value;
                break;
            case 6:
                this.operatingIncome = (String) value;
                break;
            case 7:
                this.operatingIncomeGrowthRate = (String) value;
                break;
            case 8:
                this.operatingProfit = (String) value;
                break;
            case 9:
                this.operProfitGrowthRate = (String) value;
                break;
            case 10:
                this.earningAfterTax = (String) value;
                break;
            case 11:
                this.profitToShareholders = (String) value;
                break;
            case 12:
                this.profitToShareholdersGrowthRate = (String) value;
                break;
        }
        return this;
    }

    /**
     * Equal only to another instance of this class whose nine fields match pairwise under
     * Message's two-argument equals. Checking stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HkProfitBaseInfoGWV50PB)) {
            return false;
        }
        HkProfitBaseInfoGWV50PB other = (HkProfitBaseInfoGWV50PB) obj;
        return equals(this.title, other.title) && equals(this.reportPeriodDesc, other.reportPeriodDesc) && equals(this.operatingIncome, other.operatingIncome) && equals(this.operatingIncomeGrowthRate, other.operatingIncomeGrowthRate) && equals(this.operatingProfit, other.operatingProfit) && equals(this.operProfitGrowthRate, other.operProfitGrowthRate) && equals(this.earningAfterTax, other.earningAfterTax) && equals(this.profitToShareholders, other.profitToShareholders) && equals(this.profitToShareholdersGrowthRate, other.profitToShareholdersGrowthRate);
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        // A cached 0 means not yet computed, so a message whose fields hash to 0 is recomputed
        // each time. Changing a field after the first call leaves the cached value as it was.
        int result = this.hashCode;
        if (result == 0) {
            int partial;
            if (this.title != null) {
                partial = this.title.hashCode();
            } else {
                partial = 0;
            }
            // The two accumulators take turns computing (running + fieldHash) * 37, with null
            // fields counting 0 and overflow wrapping, so title is weighted by 37^8. If only
            // profitToShareholders is set, to "a" (hash 97), the step for it gives 97 * 37 = 3589.
            // The last field then adds 0, so 3589 is returned.
            partial *= 37;
            if (this.reportPeriodDesc != null) {
                result = this.reportPeriodDesc.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.operatingIncome != null) {
                partial = this.operatingIncome.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.operatingIncomeGrowthRate != null) {
                result = this.operatingIncomeGrowthRate.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.operatingProfit != null) {
                partial = this.operatingProfit.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.operProfitGrowthRate != null) {
                result = this.operProfitGrowthRate.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.earningAfterTax != null) {
                partial = this.earningAfterTax.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.profitToShareholders != null) {
                result = this.profitToShareholders.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.profitToShareholdersGrowthRate != null) {
                lastHash = this.profitToShareholdersGrowthRate.hashCode();
            }
            // The last field is added with no multiply. If only profitToShareholdersGrowthRate is
            // set, to "a", the hash is exactly 97.
            result += lastHash;
            this.hashCode = result;
        }
        return result;
    }
}

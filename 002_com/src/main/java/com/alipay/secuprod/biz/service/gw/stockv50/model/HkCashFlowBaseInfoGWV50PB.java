/*
 * Holds one report period of cash-flow figures (operating, investing and financing) as a Wire
 * protobuf message of five string fields. Fields are set one at a time through fillTagValue by tag
 * number, or copied from another instance. equals and hashCode walk the five fields in the same
 * order, and the hash is cached in the field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class HkCashFlowBaseInfoGWV50PB extends Message {
    /**
     * The shown constructors never apply these defaults, so fields begin null. Title defaults to
     * "--"; the others are empty.
     */
    public static final String DEFAULT_NETFINANCECASHFLOW = "";
    public static final String DEFAULT_NETINVESTCASHFLOW = "";
    public static final String DEFAULT_NETOPERATECASHFLOW = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TITLE = "--";
    /**
     * Tag numbers used as the case labels in fillTagValue. Numbers 3 to 5 have no field here.
     */
    public static final int TAG_NETFINANCECASHFLOW = 8;
    public static final int TAG_NETINVESTCASHFLOW = 7;
    public static final int TAG_NETOPERATECASHFLOW = 6;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    public String netFinanceCashFlow;
    public String netInvestCashFlow;
    public String netOperateCashFlow;
    public String reportPeriodDesc;
    public String title;

    public HkCashFlowBaseInfoGWV50PB() {
    }

    /**
     * Copies each of parbundle's five field references. Passing null yields an all-null instance.
     */
    public HkCashFlowBaseInfoGWV50PB(HkCashFlowBaseInfoGWV50PB parbundle) {
        super();
        if (parbundle != null) {
            this.title = parbundle.title;
            this.reportPeriodDesc = parbundle.reportPeriodDesc;
            this.netOperateCashFlow = parbundle.netOperateCashFlow;
            this.netInvestCashFlow = parbundle.netInvestCashFlow;
            this.netFinanceCashFlow = parbundle.netFinanceCashFlow;
        }
    }

    /**
     * A tag with no case falls through unchanged, and the method still returns this for chaining.
     * A non-String value fails the cast with ClassCastException. The hash cached by hashCode is
     * not reset here.
     */
    public final HkCashFlowBaseInfoGWV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.reportPeriodDesc = (String) value;
                break;
            case 6:
                this.netOperateCashFlow = (String) value;
                break;
            case 7:
                this.netInvestCashFlow = (String) value;
                break;
            case 8:
                this.netFinanceCashFlow = (String) value;
                break;
        }
        return this;
    }

    /**
     * Equal only to another instance of this class whose five fields match pairwise under
     * Message's two-argument equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HkCashFlowBaseInfoGWV50PB)) {
            return false;
        }
        HkCashFlowBaseInfoGWV50PB other = (HkCashFlowBaseInfoGWV50PB) obj;
        return equals(this.title, other.title) && equals(this.reportPeriodDesc, other.reportPeriodDesc) && equals(this.netOperateCashFlow, other.netOperateCashFlow) && equals(this.netInvestCashFlow, other.netInvestCashFlow) && equals(this.netFinanceCashFlow, other.netFinanceCashFlow);
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        // A zero in the cached field means not yet computed, so a hash that comes out as 0 is
        // recomputed on each call. Assigning a field after the first call does not clear the
        // cache.
        int result = this.hashCode;
        if (result == 0) {
            int partial;
            if (this.title != null) {
                result = this.title.hashCode();
            } else {
                result = 0;
            }
            // Each field's hash (0 if null) is folded in as (running + hash) * 37, except the
            // last, which is added plainly. If only title is set, to "a" (hash 97), the result is
            // 97 * 37^4 = 181793617.
            result *= 37;
            if (this.reportPeriodDesc != null) {
                partial = this.reportPeriodDesc.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.netOperateCashFlow != null) {
                result = this.netOperateCashFlow.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.netInvestCashFlow != null) {
                partial = this.netInvestCashFlow.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.netFinanceCashFlow != null) {
                lastHash = this.netFinanceCashFlow.hashCode();
            }
            result = lastHash + partial;
            this.hashCode = result;
        }
        return result;
    }
}

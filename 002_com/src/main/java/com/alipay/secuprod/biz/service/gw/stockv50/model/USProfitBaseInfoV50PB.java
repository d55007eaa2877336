/*
 * Carries eight string fields of a profit summary, a title, a period description and six income
 * figures, as a Wire message keyed by numeric tags. Callers or a decoder fill fields by tag
 * through fillTagValue, the copy constructor clones another instance, and equals and hashCode
 * cover all eight fields in the same order. The hash is cached in the inherited hashCode field
 * after its first nonzero computation, so fields should be set before hashCode is first called,
 * since nothing here resets the cache.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class USProfitBaseInfoV50PB extends Message {
    /**
     * These defaults are declared but never applied by the constructors, so an unset field stays
     * null; only the title default is non-empty.
     */
    public static final String DEFAULT_EBT = "";
    public static final String DEFAULT_GROSSPROFIT = "";
    public static final String DEFAULT_NETINCOME = "";
    public static final String DEFAULT_NETINCOMECONT = "";
    public static final String DEFAULT_OPERATINGINCOME = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TITLE = "--";
    public static final String DEFAULT_TOTALREVENUE = "";
    /**
     * Tags 3 to 5 are unused, and the switch in fillTagValue covers exactly 1, 2 and 6 through 11.
     */
    public static final int TAG_EBT = 9;
    public static final int TAG_GROSSPROFIT = 7;
    public static final int TAG_NETINCOME = 11;
    public static final int TAG_NETINCOMECONT = 10;
    public static final int TAG_OPERATINGINCOME = 8;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    public static final int TAG_TOTALREVENUE = 6;
    public String EBT;
    public String grossProfit;
    public String netIncome;
    public String netIncomeCont;
    public String operatingIncome;
    public String reportPeriodDesc;
    public String title;
    public String totalRevenue;

    public USProfitBaseInfoV50PB() {
    }

    /**
     * Copies field references from builder one by one; a null builder leaves all eight fields
     * null.
     */
    public USProfitBaseInfoV50PB(USProfitBaseInfoV50PB builder) {
        super();
        if (builder != null) {
            this.title = builder.title;
            this.reportPeriodDesc = builder.reportPeriodDesc;
            this.totalRevenue = builder.totalRevenue;
            this.grossProfit = builder.grossProfit;
            this.operatingIncome = builder.operatingIncome;
            this.EBT = builder.EBT;
            this.netIncomeCont = builder.netIncomeCont;
            this.netIncome = builder.netIncome;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof USProfitBaseInfoV50PB)) {
            return false;
        }
        USProfitBaseInfoV50PB other = (USProfitBaseInfoV50PB) obj;
        // All eight fields must match through the inherited two-argument equals helper; the first
        // mismatch returns false.
        if (!equals(this.title, other.title) || !equals(this.reportPeriodDesc, other.reportPeriodDesc) || !equals(this.totalRevenue, other.totalRevenue) || !equals(this.grossProfit, other.grossProfit) || !equals(this.operatingIncome, other.operatingIncome) || !equals(this.EBT, other.EBT) || !equals(this.netIncomeCont, other.netIncomeCont) || !equals(this.netIncome, other.netIncome)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for a known tag and returns this; unknown tags change nothing, a null obj
     * clears the field, and any non-String obj throws ClassCastException.
     */
    public final USProfitBaseInfoV50PB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.title = (String) obj;
                return this;
            case 2:
                this.reportPeriodDesc = (String) obj;
                return this;
            case 6:
                this.totalRevenue = (String) obj;
                return this;
            case 7:
                this.grossProfit = (String) obj;
                return this;
            case 8:
                this.operatingIncome = (String) obj;
                return this;
            case 9:
                this.EBT = (String) obj;
                return this;
            case 10:
                this.netIncomeCont = (String) obj;
                return this;
            case 11:
                this.netIncome = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int lastHash = 0;
        int result = this.hashCode;
        // A cached value of zero means not yet computed, so a state that hashes to zero is
        // recomputed each time.
        if (result == 0) {
            // Each step computes (running + field) * 37 with null counted as 0, and netIncome is
            // added last without a multiply; with only EBT set to "a" (97) the result is 97 * 37 *
            // 37 = 132793.
            int hashCode = this.title != null ? this.title.hashCode() : 0;
            int firstPart = hashCode * 37;
            if (this.reportPeriodDesc != null) {
                fieldHash = this.reportPeriodDesc.hashCode();
            } else {
                fieldHash = 0;
            }
            int partial = (fieldHash + firstPart) * 37;
            if (this.totalRevenue != null) {
                result = this.totalRevenue.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.grossProfit != null) {
                fieldHash = this.grossProfit.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.operatingIncome != null) {
                partial = this.operatingIncome.hashCode();
            } else {
                partial = 0;
            }
            // The variables next and partial are reused in turn as running totals and per-field
            // hashes, so reordering these assignments changes the value.
            int next = (partial + result) * 37;
            if (this.EBT != null) {
                partial = this.EBT.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + next) * 37;
            if (this.netIncomeCont != null) {
                next = this.netIncomeCont.hashCode();
            } else {
                next = 0;
            }
            next = (next + partial) * 37;
            if (this.netIncome != null) {
                lastHash = this.netIncome.hashCode();
            }
            lastHash += next;
            this.hashCode = lastHash;
            return lastHash;
        }
        return result;
    }
}

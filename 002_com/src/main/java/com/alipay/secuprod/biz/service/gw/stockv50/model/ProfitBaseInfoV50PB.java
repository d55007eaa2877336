/*
 * Holds one profit summary for a Wire protocol-buffer message as ten strings. A title and a period
 * description sit under tags 1 and 2, and eight figures sit under tags 6 to 13. fillTagValue
 * stores a value under its tag and returns the same object, ignoring any number with no case,
 * including 3 to 5. The copy constructor, equals and hashCode all walk the fields in the same
 * order, which matches the tag order. hashCode caches its result in the field inherited from
 * Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class ProfitBaseInfoV50PB extends Message {
    public static final String DEFAULT_INVESTINCOME = "";
    public static final String DEFAULT_NETPROFIT = "";
    public static final String DEFAULT_NETPROFITCUT = "";
    public static final String DEFAULT_NETPROFITGROWRATE = "";
    public static final String DEFAULT_OPERATINGPROFIT = "";
    public static final String DEFAULT_OPERATINGREENUE = "";
    public static final String DEFAULT_OPERATINGREENUEGROWRATE = "";
    public static final String DEFAULT_OPERPROFITGROWRATE = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    /**
     * This is the only default that is not empty. The title field still starts null, and this
     * class never assigns this constant to it.
     */
    public static final String DEFAULT_TITLE = "--";
    /**
     * Tags 3, 4 and 5 have no constant here and no case in fillTagValue, so values arriving under
     * them are dropped.
     */
    public static final int TAG_INVESTINCOME = 8;
    public static final int TAG_NETPROFIT = 11;
    public static final int TAG_NETPROFITCUT = 13;
    public static final int TAG_NETPROFITGROWRATE = 12;
    public static final int TAG_OPERATINGPROFIT = 9;
    public static final int TAG_OPERATINGREENUE = 6;
    public static final int TAG_OPERATINGREENUEGROWRATE = 7;
    public static final int TAG_OPERPROFITGROWRATE = 10;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    /**
     * Fields are declared alphabetically, not in tag order. The tag constants and the switch cases
     * are what tie each field to its wire number.
     */
    public String investIncome;
    public String netProfit;
    public String netProfitCut;
    public String netProfitGrowRate;
    public String operProfitGrowRate;
    public String operatingProfit;
    public String operatingReenue;
    public String operatingReenueGrowRate;
    public String reportPeriodDesc;
    public String title;

    public ProfitBaseInfoV50PB() {
    }

    /**
     * A null builder leaves all ten fields null instead of throwing.
     */
    public ProfitBaseInfoV50PB(ProfitBaseInfoV50PB builder) {
        super();
        if (builder != null) {
            this.title = builder.title;
            this.reportPeriodDesc = builder.reportPeriodDesc;
            this.operatingReenue = builder.operatingReenue;
            this.operatingReenueGrowRate = builder.operatingReenueGrowRate;
            this.investIncome = builder.investIncome;
            this.operatingProfit = builder.operatingProfit;
            this.operProfitGrowRate = builder.operProfitGrowRate;
            this.netProfit = builder.netProfit;
            this.netProfitGrowRate = builder.netProfitGrowRate;
            this.netProfitCut = builder.netProfitCut;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfitBaseInfoV50PB)) {
            return false;
        }
        ProfitBaseInfoV50PB oThis = (ProfitBaseInfoV50PB) obj;
        if (equals(this.title, oThis.title) && equals(this.reportPeriodDesc, oThis.reportPeriodDesc) && equals(this.operatingReenue, oThis.operatingReenue) && equals(this.operatingReenueGrowRate, oThis.operatingReenueGrowRate) && equals(this.investIncome, oThis.investIncome) && equals(this.operatingProfit, oThis.operatingProfit) && equals(this.operProfitGrowRate, oThis.operProfitGrowRate) && equals(this.netProfit, oThis.netProfit) && equals(this.netProfitGrowRate, oThis.netProfitGrowRate) && equals(this.netProfitCut, oThis.netProfitCut)) {
            return true;
        }
        return false;
    }

    /**
     * Every case casts to String, so any other value type throws ClassCastException. The method
     * returns this whether or not the tag matched.
     */
    public final ProfitBaseInfoV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.reportPeriodDesc = (String) value;
                break;
            case 6:
                this.operatingReenue = (String) value;
                break;
            case 7:
                this.operatingReenueGrowRate = (String) value;
                break;
            case 8:
                this.investIncome = (String) value;
                break;
            case 9:
                this.operatingProfit = (String) value;
                break;
            case 10:
                this.operProfitGrowRate = (String) value;
                break;
            case 11:
                this.netProfit = (String) value;
                break;
            case 12:
                this.netProfitGrowRate = (String) value;
                break;
            case 13:
                this.netProfitCut = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = 0;
        int result = this.hashCode;
        // A nonzero cached hash is returned at once, so fields changed after the first call are
        // not reflected in it.
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.title != null) {
            i2 = this.title.hashCode();
        } else {
            i2 = 0;
        }
        // The title's hash is multiplied by 37 nine times before the result is returned. The total
        // can exceed the int range and wraps around, which Java defines as arithmetic modulo 2³².
        i2 *= 37;
        if (this.reportPeriodDesc != null) {
            i = this.reportPeriodDesc.hashCode();
        } else {
            i = 0;
        }
        i = (i + i2) * 37;
        if (this.operatingReenue != null) {
            i2 = this.operatingReenue.hashCode();
        } else {
            i2 = 0;
        }
        // The operands here are in the reverse order of the neighbouring steps. Addition does not
        // depend on order, so the result is unchanged.
        i = (i2 + i) * 37;
        if (this.operatingReenueGrowRate != null) {
            i2 = this.operatingReenueGrowRate.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.investIncome != null) {
            i = this.investIncome.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.operatingProfit != null) {
            i2 = this.operatingProfit.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.operProfitGrowRate != null) {
            i = this.operProfitGrowRate.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.netProfit != null) {
            i2 = this.netProfit.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.netProfitGrowRate != null) {
            i = this.netProfitGrowRate.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        // The last field is added without being multiplied, so with only netProfitCut set to "a"
        // (hash 97) the result is 97. With every field null the result is 0, which is never cached
        // and so is recomputed on each call.
        if (this.netProfitCut != null) {
            hashCode = this.netProfitCut.hashCode();
        }
        result = i + hashCode;
        this.hashCode = result;
        return result;
    }
}

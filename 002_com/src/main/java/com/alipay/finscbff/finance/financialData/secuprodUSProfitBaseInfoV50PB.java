/*
 * A Wire message carrying eight string fields: a title, a report period description and six values
 * named for income-statement lines from total revenue down to net income. fillTagValue assigns
 * fields by tags 1 to 8 in declaration order, and the copy constructor copies all eight. equals
 * and hashCode cover all eight fields, so these methods and the TAG_ constants have to change
 * together when a field is added or removed.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

public final class secuprodUSProfitBaseInfoV50PB extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TOTALREVENUE = "";
    public static final String DEFAULT_GROSSPROFIT = "";
    public static final String DEFAULT_OPERATINGINCOME = "";
    public static final String DEFAULT_EBT = "";
    public static final String DEFAULT_NETINCOMECONT = "";
    public static final String DEFAULT_NETINCOME = "";


    /**
     * TAG_EBT is 6 and TAG_NETINCOMECONT is 7. These match the case labels in fillTagValue, where
     * tag 6 writes the field eBT.
     */
    public static final int TAG_TITLE = 1;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TOTALREVENUE = 3;
    public static final int TAG_GROSSPROFIT = 4;
    public static final int TAG_OPERATINGINCOME = 5;
    public static final int TAG_EBT = 6;
    public static final int TAG_NETINCOMECONT = 7;
    public static final int TAG_NETINCOME = 8;

    public String title;

    public String reportPeriodDesc;

    public String totalRevenue;

    public String grossProfit;

    public String operatingIncome;

    public String eBT;

    public String netIncomeCont;

    public String netIncome;


    public secuprodUSProfitBaseInfoV50PB() {
        super();
    }

    /**
     * A null source leaves every field null; otherwise each String reference is carried over
     * unchanged.
     */
    public secuprodUSProfitBaseInfoV50PB(secuprodUSProfitBaseInfoV50PB source) {
        super();
        if (source != null) {
            this.title = source.title;
            this.reportPeriodDesc = source.reportPeriodDesc;
            this.totalRevenue = source.totalRevenue;
            this.grossProfit = source.grossProfit;
            this.operatingIncome = source.operatingIncome;
            this.eBT = source.eBT;
            this.netIncomeCont = source.netIncomeCont;
            this.netIncome = source.netIncome;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof secuprodUSProfitBaseInfoV50PB)) {
            return false;
        }

        secuprodUSProfitBaseInfoV50PB v = (secuprodUSProfitBaseInfoV50PB) object;
        // Compares the eight fields in declaration order, stopping at the first unequal one.
        return (equals(title, v.title) && equals(reportPeriodDesc, v.reportPeriodDesc)
                && equals(totalRevenue, v.totalRevenue) && equals(grossProfit, v.grossProfit)
                && equals(operatingIncome, v.operatingIncome) && equals(eBT, v.eBT)
                && equals(netIncomeCont, v.netIncomeCont)
                && equals(netIncome, v.netIncome)
        );
    }

    /**
     * Tags other than 1 to 8 are ignored, and a val that is not a String fails the cast with
     * ClassCastException. Returns this for chaining.
     */
    public final secuprodUSProfitBaseInfoV50PB fillTagValue(int n, Object val) {
        switch (n) {
            case 1: title = (String) val; break;
            case 2: reportPeriodDesc = (String) val; break;
            case 3: totalRevenue = (String) val; break;
            case 4: grossProfit = (String) val; break;
            case 5: operatingIncome = (String) val; break;
            case 6: eBT = (String) val; break;
            case 7: netIncomeCont = (String) val; break;
            case 8: netIncome = (String) val; break;
            default: break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Reads the cached hash from the base class, where 0 means the hash has not been computed
        // yet.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Folds the eight field hashes with multiplier 37, treating null as 0 and letting
            // overflow wrap. Example: if only netIncomeCont is "a" (hash 97), the result is 97 *
            // 37 + 0 = 3589; if only netIncome is "a", it is 97.
            hashCode = ((((((((title != null ? title.hashCode() : 0) * 37
                    + (reportPeriodDesc != null ? reportPeriodDesc.hashCode() : 0)) * 37
                    + (totalRevenue != null ? totalRevenue.hashCode() : 0)) * 37
                    + (grossProfit != null ? grossProfit.hashCode() : 0)) * 37
                    + (operatingIncome != null ? operatingIncome.hashCode() : 0)) * 37
                    + (eBT != null ? eBT.hashCode() : 0)) * 37
                    + (netIncomeCont != null ? netIncomeCont.hashCode() : 0)) * 37
                    + (netIncome != null ? netIncome.hashCode() : 0))
                    ;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

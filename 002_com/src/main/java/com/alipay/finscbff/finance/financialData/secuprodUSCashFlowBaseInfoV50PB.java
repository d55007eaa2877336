/*
 * A Wire message carrying six string fields: a title, a report period description and four values
 * named for operating, investing, financing and total net cash flow. fillTagValue assigns fields
 * by tags 1 to 6 in declaration order, and the copy constructor copies all six. equals and
 * hashCode read the same six fields, so these four members must be kept in step when a field is
 * added.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

public final class secuprodUSCashFlowBaseInfoV50PB extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_NETCFOPERATING = "";
    public static final String DEFAULT_NETCFINVESTING = "";
    public static final String DEFAULT_NETCFFINANCING = "";
    public static final String DEFAULT_NETCF = "";
    /**
     * Each TAG_ value equals the case label that fillTagValue uses for that field.
     */
    public static final int TAG_TITLE = 1;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_NETCFOPERATING = 3;
    public static final int TAG_NETCFINVESTING = 4;
    public static final int TAG_NETCFFINANCING = 5;
    public static final int TAG_NETCF = 6;

    public String title;

    public String reportPeriodDesc;

    public String netCFOperating;

    public String netCFInvesting;

    public String netCFFinancing;

    public String netCF;

    public secuprodUSCashFlowBaseInfoV50PB() {
        super();
    }

    /**
     * A null source leaves all six fields null; otherwise each String reference is carried over.
     */
    public secuprodUSCashFlowBaseInfoV50PB(secuprodUSCashFlowBaseInfoV50PB source) {
        super();
        if (source != null) {
            this.title = source.title;
            this.reportPeriodDesc = source.reportPeriodDesc;
            this.netCFOperating = source.netCFOperating;
            this.netCFInvesting = source.netCFInvesting;
            this.netCFFinancing = source.netCFFinancing;
            this.netCF = source.netCF;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof secuprodUSCashFlowBaseInfoV50PB)) {
            return false;
        }

        secuprodUSCashFlowBaseInfoV50PB v = (secuprodUSCashFlowBaseInfoV50PB) object;
        // The fields are compared in declaration order, and evaluation stops at the first unequal
        // pair.
        return (equals(title, v.title) && equals(reportPeriodDesc, v.reportPeriodDesc)
                && equals(netCFOperating, v.netCFOperating) && equals(netCFInvesting, v.netCFInvesting)
                && equals(netCFFinancing, v.netCFFinancing) && equals(netCF, v.netCF)

        );
    }

    /**
     * Unknown tags are ignored, and a val that is not a String throws ClassCastException. Returns
     * this so calls can be chained.
     */
    public final secuprodUSCashFlowBaseInfoV50PB fillTagValue(int n, Object val) {
        switch (n) {
            case 1: title = (String) val; break;
            case 2: reportPeriodDesc = (String) val; break;
            case 3: netCFOperating = (String) val; break;
            case 4: netCFInvesting = (String) val; break;
            case 5: netCFFinancing = (String) val; break;
            case 6: netCF = (String) val; break;

            default: break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Reads the hash cached in the base class; 0 is treated as not yet computed, so a true
        // hash of 0 is recomputed every time.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each step multiplies the running hash by 37 and adds the next field's hash, with
            // null counting as 0. Example: if only reportPeriodDesc is "a" (hash 97), the result
            // is 97 * 37^4 = 181793617. If only title is "a", the result is 97 * 37^5, which
            // overflows int and wraps to -1863570763.
            hashCode = ((((((title != null ? title.hashCode() : 0) * 37
                    + (reportPeriodDesc != null ? reportPeriodDesc.hashCode() : 0)) * 37
                    + (netCFOperating != null ? netCFOperating.hashCode() : 0)) * 37
                    + (netCFInvesting != null ? netCFInvesting.hashCode() : 0)) * 37
                    + (netCFFinancing != null ? netCFFinancing.hashCode() : 0)) * 37
                    + (netCF != null ? netCF.hashCode() : 0))
                    ;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

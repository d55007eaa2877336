/*
 * A Wire message carrying nine string fields named for balance-sheet items: a title, a report
 * period description and seven amounts running from cash and equivalents through total equity. All
 * values stay as text, so no arithmetic or format check happens here. fillTagValue maps tags 1 to
 * 9 onto the fields in declaration order, and the copy constructor copies all nine. equals and
 * hashCode cover the same nine fields, so adding a field means updating all four places along with
 * its DEFAULT_ and TAG_ constants.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

public final class secuprodUSAssetLiabilityBaseInfoV50PB extends Message {

	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_REPORTPERIODDESC = "";
	public static final String DEFAULT_CASHANDEQUIVALENTS = "";
	public static final String DEFAULT_TOTALCURRENTASSETS = "";
	public static final String DEFAULT_TOTALASSETS = "";
	public static final String DEFAULT_TOTALCURRENTLIABILITIES = "";
	public static final String DEFAULT_LTDEBT = "";
	public static final String DEFAULT_TOTALLIABILITY = "";
	public static final String DEFAULT_TOTALEQUITY = "";
	/**
	 * The tag numbers run 1 to 9 in field order and are the case labels used by fillTagValue.
	 */
	public static final int TAG_TITLE = 1;
	public static final int TAG_REPORTPERIODDESC = 2;
	public static final int TAG_CASHANDEQUIVALENTS = 3;
	public static final int TAG_TOTALCURRENTASSETS = 4;
	public static final int TAG_TOTALASSETS = 5;
	public static final int TAG_TOTALCURRENTLIABILITIES = 6;
	public static final int TAG_LTDEBT = 7;
	public static final int TAG_TOTALLIABILITY = 8;
	public static final int TAG_TOTALEQUITY = 9;

    public String title;

    public String reportPeriodDesc;

    public String cashAndEquivalents;

    public String totalCurrentAssets;

    public String totalAssets;

    public String totalCurrentLiabilities;

    public String ltDebt;

    public String totalLiability;

    public String totalEquity;

    public secuprodUSAssetLiabilityBaseInfoV50PB() {
        super();
    }

    /**
     * Copies all nine references; a null source yields an instance with every field null.
     */
    public secuprodUSAssetLiabilityBaseInfoV50PB(secuprodUSAssetLiabilityBaseInfoV50PB source) {
        super();
        if (source != null) {
            this.title = source.title;
            this.reportPeriodDesc = source.reportPeriodDesc;
            this.cashAndEquivalents = source.cashAndEquivalents;
            this.totalCurrentAssets = source.totalCurrentAssets;
            this.totalAssets = source.totalAssets;
            this.totalCurrentLiabilities = source.totalCurrentLiabilities;
            this.ltDebt = source.ltDebt;
            this.totalLiability = source.totalLiability;
            this.totalEquity = source.totalEquity;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof secuprodUSAssetLiabilityBaseInfoV50PB)) {
            return false;
        }

        secuprodUSAssetLiabilityBaseInfoV50PB v = (secuprodUSAssetLiabilityBaseInfoV50PB) object;
        // The fields are compared in declaration order, and && stops at the first mismatch.
        return (equals(title, v.title) && equals(reportPeriodDesc, v.reportPeriodDesc)
        		&& equals(cashAndEquivalents, v.cashAndEquivalents) && equals(totalCurrentAssets, v.totalCurrentAssets)
        		&& equals(totalAssets, v.totalAssets) && equals(totalCurrentLiabilities, v.totalCurrentLiabilities) &&
        		equals(ltDebt, v.ltDebt) && equals(totalLiability, v.totalLiability)
        		&& equals(totalEquity, v.totalEquity)
        		);
    }

    /**
     * Tags outside 1 to 9 fall to default and leave the object unchanged. A val that is not a
     * String throws ClassCastException before the field is assigned. Returns this for chaining.
     */
    public final secuprodUSAssetLiabilityBaseInfoV50PB fillTagValue(int n, Object val) {
        switch (n) {
            case 1: title = (String) val; break;
            case 2: reportPeriodDesc = (String) val; break;
            case 3: cashAndEquivalents = (String) val; break;
            case 4: totalCurrentAssets = (String) val; break;
            case 5: totalAssets = (String) val; break;
            case 6: totalCurrentLiabilities = (String) val; break;
            case 7: ltDebt = (String) val; break;
            case 8: totalLiability = (String) val; break;
            case 9: totalEquity = (String) val; break;

            default: break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The base class's hashCode field acts as a cache in which 0 means "not computed yet", so
        // an object whose hash really is 0 recomputes it on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
        	// Each step multiplies the running total by 37 and adds the next field's hash, with
        	// null counting as 0. This weights title by 37^8 and totalEquity by 1, and int
        	// overflow wraps. Example: if only totalEquity is "b" (hash 98), the result is 98; if
        	// only totalLiability is "b", it is 98 * 37 = 3626.
        	hashCode = (((((((((title != null ? title.hashCode() : 0) * 37
        			+ (reportPeriodDesc != null ? reportPeriodDesc.hashCode() : 0)) * 37
        			+ (cashAndEquivalents != null ? cashAndEquivalents.hashCode() : 0)) * 37
        			+ (totalCurrentAssets != null ? totalCurrentAssets.hashCode() : 0)) * 37
        			+ (totalAssets != null ? totalAssets.hashCode() : 0)) * 37
        			+ (totalCurrentLiabilities != null ? totalCurrentLiabilities.hashCode() : 0)) * 37
        			+ (ltDebt != null ? ltDebt.hashCode() : 0)) * 37
        			+ (totalLiability != null ? totalLiability.hashCode() : 0)) * 37
        			+ (totalEquity != null ? totalEquity.hashCode() : 0))
                    ;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

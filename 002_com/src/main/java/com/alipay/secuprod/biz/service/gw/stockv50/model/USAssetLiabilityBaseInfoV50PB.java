/*
 * Holds a balance-sheet summary as nine String fields in a Wire message: a title, a report period
 * description and seven line items. fillTagValue sets one field per tag. Tags run 1, 2 and then 6
 * to 12, so tags 3 to 5 have no field. The copy constructor, equals and hashCode all take the
 * fields in this same tag order.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class USAssetLiabilityBaseInfoV50PB extends Message {
    public static final String DEFAULT_CASHANDEQUIVALENTS = "";
    public static final String DEFAULT_LTDEBT = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    /**
     * Unlike the other defaults, the title default is "--" rather than an empty string. Nothing
     * shown applies it, so an unset title is still null.
     */
    public static final String DEFAULT_TITLE = "--";
    public static final String DEFAULT_TOTALASSETS = "";
    public static final String DEFAULT_TOTALCURRENTASSETS = "";
    public static final String DEFAULT_TOTALCURRENTLIABILITIES = "";
    public static final String DEFAULT_TOTALEQUITY = "";
    public static final String DEFAULT_TOTALLIABILITY = "";
    /**
     * Tags 3, 4 and 5 are not declared. A value sent with those tags reaches the default branch of
     * fillTagValue and is dropped.
     */
    public static final int TAG_CASHANDEQUIVALENTS = 6;
    public static final int TAG_LTDEBT = 10;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    public static final int TAG_TOTALASSETS = 8;
    public static final int TAG_TOTALCURRENTASSETS = 7;
    public static final int TAG_TOTALCURRENTLIABILITIES = 9;
    public static final int TAG_TOTALEQUITY = 12;
    public static final int TAG_TOTALLIABILITY = 11;
    public String cashAndEquivalents;
    public String ltDebt;
    public String reportPeriodDesc;
    public String title;
    public String totalAssets;
    public String totalCurrentAssets;
    public String totalCurrentLiabilities;
    public String totalEquity;
    public String totalLiability;

    public USAssetLiabilityBaseInfoV50PB() {
    }

    /**
     * Copies the nine references as they are, sharing the source's Strings. A null source gives an
     * instance with every field null.
     */
    public USAssetLiabilityBaseInfoV50PB(USAssetLiabilityBaseInfoV50PB uSAssetLiabilityBaseInfoV50PB) {
        super();
        if (uSAssetLiabilityBaseInfoV50PB != null) {
            this.title = uSAssetLiabilityBaseInfoV50PB.title;
            this.reportPeriodDesc = uSAssetLiabilityBaseInfoV50PB.reportPeriodDesc;
            this.cashAndEquivalents = uSAssetLiabilityBaseInfoV50PB.cashAndEquivalents;
            this.totalCurrentAssets = uSAssetLiabilityBaseInfoV50PB.totalCurrentAssets;
            this.totalAssets = uSAssetLiabilityBaseInfoV50PB.totalAssets;
            this.totalCurrentLiabilities = uSAssetLiabilityBaseInfoV50PB.totalCurrentLiabilities;
            this.ltDebt = uSAssetLiabilityBaseInfoV50PB.ltDebt;
            this.totalLiability = uSAssetLiabilityBaseInfoV50PB.totalLiability;
            this.totalEquity = uSAssetLiabilityBaseInfoV50PB.totalEquity;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof USAssetLiabilityBaseInfoV50PB)) {
            return false;
        }
        USAssetLiabilityBaseInfoV50PB uSAssetLiabilityBaseInfoV50PB = (USAssetLiabilityBaseInfoV50PB) obj;
        // Compares fields pairwise in tag order with Message's two-argument equals helper. The
        // result is true only if all nine fields match.
        return equals(this.title, uSAssetLiabilityBaseInfoV50PB.title) && equals(this.reportPeriodDesc, uSAssetLiabilityBaseInfoV50PB.reportPeriodDesc) && equals(this.cashAndEquivalents, uSAssetLiabilityBaseInfoV50PB.cashAndEquivalents) && equals(this.totalCurrentAssets, uSAssetLiabilityBaseInfoV50PB.totalCurrentAssets) && equals(this.totalAssets, uSAssetLiabilityBaseInfoV50PB.totalAssets) && equals(this.totalCurrentLiabilities, uSAssetLiabilityBaseInfoV50PB.totalCurrentLiabilities) && equals(this.ltDebt, uSAssetLiabilityBaseInfoV50PB.ltDebt) && equals(this.totalLiability, uSAssetLiabilityBaseInfoV50PB.totalLiability) && equals(this.totalEquity, uSAssetLiabilityBaseInfoV50PB.totalEquity);
    }

    /**
     * Sets the field for tag i and returns this for chaining. Each case casts to String, so a
     * non-String value throws ClassCastException.
     */
    public final USAssetLiabilityBaseInfoV50PB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.title = (String) obj;
                break;
            case 2:
                this.reportPeriodDesc = (String) obj;
                break;
            case 6:
                this.cashAndEquivalents = (String) obj;
                break;
            case 7:
                this.totalCurrentAssets = (String) obj;
                break;
            case 8:
                this.totalAssets = (String) obj;
                break;
            case 9:
                this.totalCurrentLiabilities = (String) obj;
                break;
            case 10:
                this.ltDebt = (String) obj;
                break;
            case 11:
                this.totalLiability = (String) obj;
                break;
            case 12:
                this.totalEquity = (String) obj;
                break;
            // Tags 3 to 5 and any tag above 12 land here and change nothing.
            default:
                break;
        }
        return this;
    }

    /**
     * Hashes the nine fields in tag order, adding each hash and then multiplying by 37, and caches
     * the result in the inherited hashCode field. The cache is never cleared, so the fields must
     * not be edited after the first call.
     */
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // Zero counts as not cached. A summary with every field null hashes to 0 and is recomputed
        // on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        if (this.title != null) {
            hashCode2 = this.title.hashCode();
        } else {
            hashCode2 = 0;
        }
        // The title ends up weighted by 37^8. With only the title set, to a string hashing to t,
        // the result is t*37^8 in wrapping int arithmetic.
        hashCode2 *= 37;
        if (this.reportPeriodDesc != null) {
            hashCode = this.reportPeriodDesc.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.cashAndEquivalents != null) {
            hashCode2 = this.cashAndEquivalents.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.totalCurrentAssets != null) {
            hashCode2 = this.totalCurrentAssets.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.totalAssets != null) {
            hashCode2 = this.totalAssets.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.totalCurrentLiabilities != null) {
            hashCode2 = this.totalCurrentLiabilities.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.ltDebt != null) {
            hashCode2 = this.ltDebt.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.totalLiability != null) {
            hashCode2 = this.totalLiability.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.totalEquity != null) {
            i = this.totalEquity.hashCode();
        }
        // totalEquity is added last without a multiply, so its hash contributes with a weight of
        // 1.
        hashCode = hashCode + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}

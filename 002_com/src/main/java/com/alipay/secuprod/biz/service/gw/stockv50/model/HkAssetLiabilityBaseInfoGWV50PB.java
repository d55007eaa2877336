/*
 * Holds one report period of balance-sheet figures as a Wire protobuf message whose nine values
 * are all strings. Values arrive one at a time through fillTagValue, keyed by the TAG numbers, or
 * all at once through the copy constructor. equals and hashCode read the same nine fields in the
 * same order, so instances that compare equal also hash alike. The hash is computed once and kept
 * in the hashCode field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class HkAssetLiabilityBaseInfoGWV50PB extends Message {
    /**
     * Default value for each field. The shown constructors never assign these, so a new instance
     * starts with every field null. Title alone defaults to "--"; the others are empty.
     */
    public static final String DEFAULT_CURRENTASSETS = "";
    public static final String DEFAULT_CURRENTLIABILITY = "";
    public static final String DEFAULT_NONCURRENTASSETS = "";
    public static final String DEFAULT_NONURRENTLIABILITY = "";
    public static final String DEFAULT_REPORTPERIODDESC = "";
    public static final String DEFAULT_TITLE = "--";
    public static final String DEFAULT_TOTALASSETS = "";
    public static final String DEFAULT_TOTALLIABILITY = "";
    public static final String DEFAULT_TOTALSHAREHOLDEREQUITY = "";
    /**
     * Wire field numbers, matching the case labels in fillTagValue. No field here takes 3, 4 or 5,
     * so a tag with one of those numbers changes nothing.
     */
    public static final int TAG_CURRENTASSETS = 6;
    public static final int TAG_CURRENTLIABILITY = 9;
    public static final int TAG_NONCURRENTASSETS = 7;
    public static final int TAG_NONURRENTLIABILITY = 10;
    public static final int TAG_REPORTPERIODDESC = 2;
    public static final int TAG_TITLE = 1;
    public static final int TAG_TOTALASSETS = 8;
    public static final int TAG_TOTALLIABILITY = 11;
    public static final int TAG_TOTALSHAREHOLDEREQUITY = 12;
    /**
     * The fields are public and mutable. Each one is listed by hand in the copy constructor,
     * fillTagValue, equals and hashCode, so adding or renaming a field means editing all four.
     */
    public String currentAssets;
    public String currentLiability;
    public String noncurrentAssets;
    public String nonurrentLiability;
    public String reportPeriodDesc;
    public String title;
    public String totalAssets;
    public String totalLiability;
    public String totalShareholderEquity;

    /**
     * Leaves all nine fields null.
     */
    public HkAssetLiabilityBaseInfoGWV50PB() {
    }

    /**
     * Copies each field reference from parbundle. A null argument gives the same all-null instance
     * as the no-argument constructor.
     */
    public HkAssetLiabilityBaseInfoGWV50PB(HkAssetLiabilityBaseInfoGWV50PB parbundle) {
        super();
        if (parbundle != null) {
            this.title = parbundle.title;
            this.reportPeriodDesc = parbundle.reportPeriodDesc;
            this.currentAssets = parbundle.currentAssets;
            this.noncurrentAssets = parbundle.noncurrentAssets;
            this.totalAssets = parbundle.totalAssets;
            this.currentLiability = parbundle.currentLiability;
            this.nonurrentLiability = parbundle.nonurrentLiability;
            this.totalLiability = parbundle.totalLiability;
            this.totalShareholderEquity = parbundle.totalShareholderEquity;
        }
    }

    /**
     * Stores value in the field whose tag matches and returns this, so calls can be chained while
     * a message is filled. A tag with no case is ignored. A value that is not a String, for
     * example an Integer, throws ClassCastException at the cast, and null clears the field.
     * Setting a field here does not reset a hash already cached by hashCode.
     */
    public final HkAssetLiabilityBaseInfoGWV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.reportPeriodDesc = (String) value;
                break;
            case 6:
                this.currentAssets = (String) value;
                break;
            case 7:
                this.noncurrentAssets = (String) value;
                break;
            case 8:
                this.totalAssets = (String) value;
                break;
            case 9:
                this.currentLiability = (String) value;
                break;
            case 10:
                this.nonurrentLiability = (String) value;
                break;
            case 11:
                this.totalLiability = (String) value;
                break;
            case 12:
                this.totalShareholderEquity = (String) value;
                break;
        }
        return this;
    }

    /**
     * Equal only to another instance of this class whose nine fields all match pairwise, using the
     * two-argument equals inherited from Message. The && chain stops at the first field that
     * differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HkAssetLiabilityBaseInfoGWV50PB)) {
            return false;
        }
        HkAssetLiabilityBaseInfoGWV50PB other = (HkAssetLiabilityBaseInfoGWV50PB) obj;
        return equals(this.title, other.title) && equals(this.reportPeriodDesc, other.reportPeriodDesc) && equals(this.currentAssets, other.currentAssets) && equals(this.noncurrentAssets, other.noncurrentAssets) && equals(this.totalAssets, other.totalAssets) && equals(this.currentLiability, other.currentLiability) && equals(this.nonurrentLiability, other.nonurrentLiability) && equals(this.totalLiability, other.totalLiability) && equals(this.totalShareholderEquity, other.totalShareholderEquity);
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        // The inherited hashCode field caches the result, and 0 there means not yet computed. A
        // message whose fields happen to hash to 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int partial;
            if (this.title != null) {
                partial = this.title.hashCode();
            } else {
                partial = 0;
            }
            // Two accumulators take turns. At each step the running value plus the next field's
            // hash (0 when null) is multiplied by 37, and int overflow wraps. If only title is
            // set, to "A" (hash 65), then 65 is multiplied by 37 eight times in all, counting this
            // step.
            partial *= 37;
            if (this.reportPeriodDesc != null) {
                result = this.reportPeriodDesc.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.currentAssets != null) {
                partial = this.currentAssets.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.noncurrentAssets != null) {
                result = this.noncurrentAssets.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.totalAssets != null) {
                partial = this.totalAssets.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.currentLiability != null) {
                result = this.currentLiability.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.nonurrentLiability != null) {
                partial = this.nonurrentLiability.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.totalLiability != null) {
                result = this.totalLiability.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.totalShareholderEquity != null) {
                lastHash = this.totalShareholderEquity.hashCode();
            }
            // The last field is added without a further multiply. If only totalShareholderEquity
            // is set, to "A", the result is exactly 65.
            result += lastHash;
            this.hashCode = result;
        }
        return result;
    }
}

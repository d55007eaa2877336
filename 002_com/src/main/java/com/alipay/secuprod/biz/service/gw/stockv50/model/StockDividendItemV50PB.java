/*
 * Holds one dividend record as a Wire message: four String fields and one Long, each tied to a tag
 * number. fillTagValue sets one field per tag, and equals and hashCode both walk all five fields
 * in tag order 1 to 5, so equal messages hash alike.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class StockDividendItemV50PB extends Message {
    /**
     * Nothing shown applies these defaults, so a field that is never set stays null rather than
     * taking these values.
     */
    public static final String DEFAULT_DIVIDENDPLAN = "";
    public static final String DEFAULT_DIVIDENDRATIO = "";
    public static final Long DEFAULT_EXDIVIDATE = Long.valueOf(0);
    public static final String DEFAULT_EXDIVIDATESTR = "";
    public static final String DEFAULT_YEAR = "";
    public static final int TAG_DIVIDENDPLAN = 2;
    public static final int TAG_DIVIDENDRATIO = 3;
    public static final int TAG_EXDIVIDATE = 4;
    public static final int TAG_EXDIVIDATESTR = 5;
    public static final int TAG_YEAR = 1;
    public String dividendPlan;
    public String dividendRatio;
    public Long exDiviDate;
    public String exDiviDateStr;
    public String year;

    public StockDividendItemV50PB() {
    }

    /**
     * Copies field references, so the copy shares the source's String and Long objects; a null
     * source leaves every field null.
     */
    public StockDividendItemV50PB(StockDividendItemV50PB stockDividendItemV50PB) {
        super();
        if (stockDividendItemV50PB != null) {
            this.year = stockDividendItemV50PB.year;
            this.dividendPlan = stockDividendItemV50PB.dividendPlan;
            this.dividendRatio = stockDividendItemV50PB.dividendRatio;
            this.exDiviDate = stockDividendItemV50PB.exDiviDate;
            this.exDiviDateStr = stockDividendItemV50PB.exDiviDateStr;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StockDividendItemV50PB)) {
            return false;
        }
        StockDividendItemV50PB stockDividendItemV50PB = (StockDividendItemV50PB) obj;
        // Every field must match, each compared with Message's two-argument equals helper.
        return equals(this.year, stockDividendItemV50PB.year) && equals(this.dividendPlan, stockDividendItemV50PB.dividendPlan) && equals(this.dividendRatio, stockDividendItemV50PB.dividendRatio) && equals(this.exDiviDate, stockDividendItemV50PB.exDiviDate) && equals(this.exDiviDateStr, stockDividendItemV50PB.exDiviDateStr);
    }

    /**
     * Sets the field for tag i and returns this for chaining; a value of the wrong type fails at
     * the cast with ClassCastException.
     */
    public final StockDividendItemV50PB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.year = (String) obj;
                break;
            case 2:
                this.dividendPlan = (String) obj;
                break;
            case 3:
                this.dividendRatio = (String) obj;
                break;
            case 4:
                // Tag 4 is the only field that takes a Long instead of a String.
                this.exDiviDate = (Long) obj;
                break;
            case 5:
                this.exDiviDateStr = (String) obj;
                break;
            // Unknown tags are ignored and leave the message unchanged.
            default:
                break;
        }
        return this;
    }

    /**
     * Stores the result in the inherited hashCode field and never resets it, so the fields must
     * not change after the first call.
     */
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a message that hashes to 0, such as one with all fields
        // null, is rehashed on every call.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        if (this.year != null) {
            hashCode2 = this.year.hashCode();
        } else {
            hashCode2 = 0;
        }
        // Each step adds the next field's hash and then multiplies by 37. With only year set, to a
        // string hashing to h, the result is h*37^4 in wrapping int arithmetic.
        hashCode2 *= 37;
        if (this.dividendPlan != null) {
            hashCode = this.dividendPlan.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.dividendRatio != null) {
            hashCode2 = this.dividendRatio.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.exDiviDate != null) {
            hashCode2 = this.exDiviDate.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.exDiviDateStr != null) {
            i = this.exDiviDateStr.hashCode();
        }
        hashCode = hashCode2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}

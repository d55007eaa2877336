/*
 * Carries a five-level order book as twenty String fields, a price and a quantity for each of five
 * buy levels and five seller levels, in a Wire message. Each level's price has an odd tag and its
 * quantity the next even tag: buy levels use tags 1 to 10 and seller levels 11 to 20. fillTagValue
 * sets one field per tag. The copy constructor, equals and hashCode all take the fields in that
 * same tag order, so any field added must be added to all four places and to the tag constants.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class TurnOverSummaryInfoV50PB extends Message {
    /**
     * Nothing shown applies these defaults; unset fields stay null, and all values, prices
     * included, are kept as text rather than numbers.
     */
    public static final String DEFAULT_BUY1NUM = "";
    public static final String DEFAULT_BUY1PRICE = "";
    public static final String DEFAULT_BUY2NUM = "";
    public static final String DEFAULT_BUY2PRICE = "";
    public static final String DEFAULT_BUY3NUM = "";
    public static final String DEFAULT_BUY3PRICE = "";
    public static final String DEFAULT_BUY4NUM = "";
    public static final String DEFAULT_BUY4PRICE = "";
    public static final String DEFAULT_BUY5NUM = "";
    public static final String DEFAULT_BUY5PRICE = "";
    public static final String DEFAULT_SELLER1NUM = "";
    public static final String DEFAULT_SELLER1PRICE = "";
    public static final String DEFAULT_SELLER2NUM = "";
    public static final String DEFAULT_SELLER2PRICE = "";
    public static final String DEFAULT_SELLER3NUM = "";
    public static final String DEFAULT_SELLER3PRICE = "";
    public static final String DEFAULT_SELLER4NUM = "";
    public static final String DEFAULT_SELLER4PRICE = "";
    public static final String DEFAULT_SELLER5NUM = "";
    public static final String DEFAULT_SELLER5PRICE = "";
    /**
     * Buy level n has price tag 2n-1 and quantity tag 2n; seller level n has price tag 2n+9 and
     * quantity tag 2n+10. For example, seller level 2 uses tags 13 and 14. These values must match
     * the cases in fillTagValue.
     */
    public static final int TAG_BUY1NUM = 2;
    public static final int TAG_BUY1PRICE = 1;
    public static final int TAG_BUY2NUM = 4;
    public static final int TAG_BUY2PRICE = 3;
    public static final int TAG_BUY3NUM = 6;
    public static final int TAG_BUY3PRICE = 5;
    public static final int TAG_BUY4NUM = 8;
    public static final int TAG_BUY4PRICE = 7;
    public static final int TAG_BUY5NUM = 10;
    public static final int TAG_BUY5PRICE = 9;
    public static final int TAG_SELLER1NUM = 12;
    public static final int TAG_SELLER1PRICE = 11;
    public static final int TAG_SELLER2NUM = 14;
    public static final int TAG_SELLER2PRICE = 13;
    public static final int TAG_SELLER3NUM = 16;
    public static final int TAG_SELLER3PRICE = 15;
    public static final int TAG_SELLER4NUM = 18;
    public static final int TAG_SELLER4PRICE = 17;
    public static final int TAG_SELLER5NUM = 20;
    public static final int TAG_SELLER5PRICE = 19;
    /**
     * Fields are public and start null. Changing one after hashCode has run leaves the cached hash
     * out of step with the contents.
     */
    public String buy1Num;
    public String buy1Price;
    public String buy2Num;
    public String buy2Price;
    public String buy3Num;
    public String buy3Price;
    public String buy4Num;
    public String buy4Price;
    public String buy5Num;
    public String buy5Price;
    public String seller1Num;
    public String seller1Price;
    public String seller2Num;
    public String seller2Price;
    public String seller3Num;
    public String seller3Price;
    public String seller4Num;
    public String seller4Price;
    public String seller5Num;
    public String seller5Price;

    public TurnOverSummaryInfoV50PB() {
    }

    /**
     * Copies all twenty references from the source, so the copy shares its Strings; a null source
     * yields an instance with every field null.
     */
    public TurnOverSummaryInfoV50PB(TurnOverSummaryInfoV50PB turnOverSummaryInfoV50PB) {
        super();
        if (turnOverSummaryInfoV50PB != null) {
            this.buy1Price = turnOverSummaryInfoV50PB.buy1Price;
            this.buy1Num = turnOverSummaryInfoV50PB.buy1Num;
            this.buy2Price = turnOverSummaryInfoV50PB.buy2Price;
            this.buy2Num = turnOverSummaryInfoV50PB.buy2Num;
            this.buy3Price = turnOverSummaryInfoV50PB.buy3Price;
            this.buy3Num = turnOverSummaryInfoV50PB.buy3Num;
            this.buy4Price = turnOverSummaryInfoV50PB.buy4Price;
            this.buy4Num = turnOverSummaryInfoV50PB.buy4Num;
            this.buy5Price = turnOverSummaryInfoV50PB.buy5Price;
            this.buy5Num = turnOverSummaryInfoV50PB.buy5Num;
            this.seller1Price = turnOverSummaryInfoV50PB.seller1Price;
            this.seller1Num = turnOverSummaryInfoV50PB.seller1Num;
            this.seller2Price = turnOverSummaryInfoV50PB.seller2Price;
            this.seller2Num = turnOverSummaryInfoV50PB.seller2Num;
            this.seller3Price = turnOverSummaryInfoV50PB.seller3Price;
            this.seller3Num = turnOverSummaryInfoV50PB.seller3Num;
            this.seller4Price = turnOverSummaryInfoV50PB.seller4Price;
            this.seller4Num = turnOverSummaryInfoV50PB.seller4Num;
            this.seller5Price = turnOverSummaryInfoV50PB.seller5Price;
            this.seller5Num = turnOverSummaryInfoV50PB.seller5Num;
        }
    }

    /**
     * Same object short-circuits to true, and anything that is not this type, null included, gives
     * false before any field is read.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TurnOverSummaryInfoV50PB)) {
            return false;
        }
        TurnOverSummaryInfoV50PB turnOverSummaryInfoV50PB = (TurnOverSummaryInfoV50PB) obj;
        // Compares price then quantity for each level with Message's two-argument equals helper,
        // and stops at the first pair that differs. Two books match only if all twenty fields
        // match.
        return equals(this.buy1Price, turnOverSummaryInfoV50PB.buy1Price) && equals(this.buy1Num, turnOverSummaryInfoV50PB.buy1Num) && equals(this.buy2Price, turnOverSummaryInfoV50PB.buy2Price) && equals(this.buy2Num, turnOverSummaryInfoV50PB.buy2Num) && equals(this.buy3Price, turnOverSummaryInfoV50PB.buy3Price) && equals(this.buy3Num, turnOverSummaryInfoV50PB.buy3Num) && equals(this.buy4Price, turnOverSummaryInfoV50PB.buy4Price) && equals(this.buy4Num, turnOverSummaryInfoV50PB.buy4Num) && equals(this.buy5Price, turnOverSummaryInfoV50PB.buy5Price) && equals(this.buy5Num, turnOverSummaryInfoV50PB.buy5Num) && equals(this.seller1Price, turnOverSummaryInfoV50PB.seller1Price) && equals(this.seller1Num, turnOverSummaryInfoV50PB.seller1Num) && equals(this.seller2Price, turnOverSummaryInfoV50PB.seller2Price) && equals(this.seller2Num, turnOverSummaryInfoV50PB.seller2Num) && equals(this.seller3Price, turnOverSummaryInfoV50PB.seller3Price) && equals(this.seller3Num, turnOverSummaryInfoV50PB.seller3Num) && equals(this.seller4Price, turnOverSummaryInfoV50PB.seller4Price) && equals(this.seller4Num, turnOverSummaryInfoV50PB.seller4Num) && equals(this.seller5Price, turnOverSummaryInfoV50PB.seller5Price) && equals(this.seller5Num, turnOverSummaryInfoV50PB.seller5Num);
    }

    /**
     * Sets the field for tag i and returns this so calls can be chained. Every case casts to
     * String, so a non-String value throws ClassCastException.
     */
    public final TurnOverSummaryInfoV50PB fillTagValue(int i, Object obj) {
        switch (i) {
            // Odd cases set a level's price and the even case after it that level's quantity. For
            // example, tag 1 sets buy1Price and tag 2 sets buy1Num.
            case 1:
                this.buy1Price = (String) obj;
                break;
            case 2:
                this.buy1Num = (String) obj;
                break;
            case 3:
                this.buy2Price = (String) obj;
                break;
            case 4:
                this.buy2Num = (String) obj;
                break;
            case 5:
                this.buy3Price = (String) obj;
                break;
            case 6:
                this.buy3Num = (String) obj;
                break;
            case 7:
                this.buy4Price = (String) obj;
                break;
            case 8:
                this.buy4Num = (String) obj;
                break;
            case 9:
                this.buy5Price = (String) obj;
                break;
            case 10:
                this.buy5Num = (String) obj;
                break;
            // From here the tags switch to the seller side. Tag 11 is the first seller price, one
            // past the last buy quantity at tag 10.
            case 11:
                this.seller1Price = (String) obj;
                break;
            case 12:
                this.seller1Num = (String) obj;
                break;
            case 13:
                this.seller2Price = (String) obj;
                break;
            case 14:
                this.seller2Num = (String) obj;
                break;
            case 15:
                this.seller3Price = (String) obj;
                break;
            case 16:
                this.seller3Num = (String) obj;
                break;
            case 17:
                this.seller4Price = (String) obj;
                break;
            case 18:
                this.seller4Num = (String) obj;
                break;
            case 19:
                this.seller5Price = (String) obj;
                break;
            case 20:
                this.seller5Num = (String) obj;
                break;
            // A tag outside 1 to 20 is ignored and leaves every field as it was.
            default:
                break;
        }
        return this;
    }

    /**
     * Builds a polynomial hash over the twenty fields in tag order, using 37 as the multiplier,
     * and caches the result in the inherited hashCode field.
     */
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // A cached non-zero value is returned at once. A book whose hash is 0, such as one with
        // all fields null, is recomputed on every call.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        if (this.buy1Price != null) {
            hashCode2 = this.buy1Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        // The null check and the first multiply are unrolled. Each later step adds the next
        // field's hash, or 0 for null, and then multiplies the running total by 37.
        hashCode2 *= 37;
        if (this.buy1Num != null) {
            hashCode = this.buy1Num.hashCode();
        } else {
            hashCode = 0;
        }
        // Here buy1Num's hash is added after buy1Price's has already been multiplied once. In the
        // end buy1Price carries the weight 37^19 and seller5Num a weight of 1.
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy2Price != null) {
            hashCode2 = this.buy2Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy2Num != null) {
            hashCode2 = this.buy2Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy3Price != null) {
            hashCode2 = this.buy3Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy3Num != null) {
            hashCode2 = this.buy3Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy4Price != null) {
            hashCode2 = this.buy4Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy4Num != null) {
            hashCode2 = this.buy4Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy5Price != null) {
            hashCode2 = this.buy5Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.buy5Num != null) {
            hashCode2 = this.buy5Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller1Price != null) {
            hashCode2 = this.seller1Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller1Num != null) {
            hashCode2 = this.seller1Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller2Price != null) {
            hashCode2 = this.seller2Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller2Num != null) {
            hashCode2 = this.seller2Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller3Price != null) {
            hashCode2 = this.seller3Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller3Num != null) {
            hashCode2 = this.seller3Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller4Price != null) {
            hashCode2 = this.seller4Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller4Num != null) {
            hashCode2 = this.seller4Num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller5Price != null) {
            hashCode2 = this.seller5Price.hashCode();
        } else {
            hashCode2 = 0;
        }
        // After this multiply, seller5Price carries the weight 37. With only seller5Price set, to
        // a hash p, the final result is p*37.
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.seller5Num != null) {
            i = this.seller5Num.hashCode();
        }
        // The last field is added without a multiply, and int overflow wraps silently, which the
        // hash tolerates.
        hashCode = hashCode + i;
        // Once cached, the value is never reset, so every later call returns it until the object
        // is discarded.
        this.hashCode = hashCode;
        return hashCode;
    }
}

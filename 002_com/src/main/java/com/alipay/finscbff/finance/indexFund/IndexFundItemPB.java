/*
 * Holds one fund row as a Wire protobuf message: ten public fields, each with a wire tag number
 * and a declared default. Values arrive either through the copy constructor or one at a time
 * through fillTagValue, keyed by tag. equals and hashCode then read the same ten fields in the
 * same order. The hash is cached in the field inherited from Message, so every field should be set
 * before hashCode is first called.
 */
package com.alipay.finscbff.finance.indexFund;

import com.squareup.wire.Message;

public final class IndexFundItemPB extends Message {
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_FUNDCODE = "";
    public static final String DEFAULT_FUNDNAME = "";
    public static final String DEFAULT_FUNDTYPE = "";
    public static final String DEFAULT_MARKET = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICECHANGERATIO = "";
    public static final Integer DEFAULT_PRICECHANGESTATUS = 0;
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_TIME = "";
    /**
     * Tag numbers are the keys fillTagValue switches on, but the switch uses the literal numbers,
     * so a changed tag must be changed in both places.
     */
    public static final int TAG_ACTIONURL = 10;
    public static final int TAG_FUNDCODE = 7;
    public static final int TAG_FUNDNAME = 1;
    public static final int TAG_FUNDTYPE = 3;
    public static final int TAG_MARKET = 9;
    public static final int TAG_PRICE = 2;
    public static final int TAG_PRICECHANGERATIO = 4;
    public static final int TAG_PRICECHANGESTATUS = 5;
    public static final int TAG_PRODUCTID = 8;
    public static final int TAG_TIME = 6;
    /**
     * Fields are public and may be null; equals and hashCode both accept null in every field.
     */
    public String actionUrl;
    public String fundCode;
    public String fundName;
    public String fundType;
    public String market;
    public String price;
    public String priceChangeRatio;
    public Integer priceChangeStatus;
    public String productId;
    public String time;

    public IndexFundItemPB() {
    }

    /**
     * Copies each field reference from the given message; a null argument leaves every field null
     * instead of failing.
     */
    public IndexFundItemPB(IndexFundItemPB parbundle) {
        super();
        if (parbundle != null) {
            this.fundName = parbundle.fundName;
            this.price = parbundle.price;
            this.fundType = parbundle.fundType;
            this.priceChangeRatio = parbundle.priceChangeRatio;
            this.priceChangeStatus = parbundle.priceChangeStatus;
            this.time = parbundle.time;
            this.fundCode = parbundle.fundCode;
            this.productId = parbundle.productId;
            this.market = parbundle.market;
            this.actionUrl = parbundle.actionUrl;
        }
    }

    /**
     * Two items are equal only when all ten fields match pairwise through the inherited
     * two-argument equals helper. The identity check returns early, and instanceof rejects both
     * null and other message types.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IndexFundItemPB)) {
            return false;
        }
        IndexFundItemPB parbundle = (IndexFundItemPB) other;
        return equals(this.fundName, parbundle.fundName) && equals(this.price, parbundle.price) && equals(this.fundType, parbundle.fundType) && equals(this.priceChangeRatio, parbundle.priceChangeRatio) && equals(this.priceChangeStatus, parbundle.priceChangeStatus) && equals(this.time, parbundle.time) && equals(this.fundCode, parbundle.fundCode) && equals(this.productId, parbundle.productId) && equals(this.market, parbundle.market) && equals(this.actionUrl, parbundle.actionUrl);
    }

    /**
     * Sets the field whose tag number matches and returns this so calls can be chained; an unknown
     * tag changes nothing. The value is cast to the field's type, so passing, for example, a
     * String for tag 5 throws ClassCastException.
     */
    public final IndexFundItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.fundName = (String) value;
                break;
            case 2:
                this.price = (String) value;
                break;
            case 3:
                this.fundType = (String) value;
                break;
            case 4:
                this.priceChangeRatio = (String) value;
                break;
            case 5:
                // Tag 5 is the only numeric field in this message; every other tag takes a String.
                this.priceChangeStatus = (Integer) value;
                break;
            case 6:
                this.time = (String) value;
                break;
            case 7:
                this.fundCode = (String) value;
                break;
            case 8:
                this.productId = (String) value;
                break;
            case 9:
                this.market = (String) value;
                break;
            case 10:
                this.actionUrl = (String) value;
                break;
        }
        return this;
    }

    /**
     * Builds a 37-based polynomial over the fields in the same order equals uses, counting a null
     * field as 0, and stores it in the inherited cache. Example: fundName "a" (hash 97) with all
     * else null gives 97 times 37 to the ninth power, wrapped to int range.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks an uncomputed cache, so a message whose hash really is 0, such as one with
        // every field null, recomputes on each call.
        if (hashCode == 0) {
            int i;
            int result;
            if (this.fundName != null) {
                i = this.fundName.hashCode();
            } else {
                i = 0;
            }
            result = i * 37;
            if (this.price != null) {
                i = this.price.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.fundType != null) {
                i = this.fundType.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.priceChangeRatio != null) {
                i = this.priceChangeRatio.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.priceChangeStatus != null) {
                i = this.priceChangeStatus.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.time != null) {
                i = this.time.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.fundCode != null) {
                i = this.fundCode.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.productId != null) {
                i = this.productId.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.market != null) {
                i = this.market.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.actionUrl != null) {
                i = this.actionUrl.hashCode();
            } else {
                i = 0;
            }
            // The last field is added without a further multiply by 37.
            hashCode = result + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

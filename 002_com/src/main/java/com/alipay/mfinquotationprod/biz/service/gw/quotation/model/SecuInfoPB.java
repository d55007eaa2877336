/*
 * Holds one security's descriptive record as a Wire Message with public, mutable fields: symbol,
 * market, names, type and sub-type, listing status, currency, first listing date, ex-rights and
 * ex-dividend flags, a date, a stock symbol id and a hand count. Fields are set directly or one at
 * a time through fillTagValue, which picks the field by its TAG_ number. The copy constructor
 * copies another instance field by field. equals and hashCode both walk the sixteen fields in tag
 * order 1 to 16. hashCode caches its result in the inherited hashCode field, so every field should
 * be set before the first hashCode call.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

/**
 * Every field is a String or a boxed number or boolean, so an unset field is null, not its
 * DEFAULT_ value; nothing in this class assigns the DEFAULT_ constants to the fields.
 */
public final class SecuInfoPB extends Message {
    public static final String DEFAULT_CURRENCY = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_ENNAME = "";
    public static final Boolean DEFAULT_EXDIVIDEND = false;
    public static final Boolean DEFAULT_EXRIGHTS = false;
    public static final String DEFAULT_FIXEDNAME = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final Integer DEFAULT_HAND = 0;
    public static final Long DEFAULT_LISTEDFIRSTDATE = 0L;
    public static final String DEFAULT_LISTEDSTATUS = "";
    public static final String DEFAULT_MARKET = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_STOCKSYMBOLID = "";
    public static final String DEFAULT_SUBTYPE = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_TYPE = "";
    /**
     * Wire field numbers. Each one matches one case in fillTagValue. This numbering, not the order
     * of the declarations, sets the order that equals and hashCode use.
     */
    public static final int TAG_CURRENCY = 8;
    public static final int TAG_DATE = 12;
    public static final int TAG_ENNAME = 4;
    public static final int TAG_EXDIVIDEND = 11;
    public static final int TAG_EXRIGHTS = 10;
    public static final int TAG_FIXEDNAME = 15;
    public static final int TAG_FULLNAME = 16;
    public static final int TAG_HAND = 14;
    public static final int TAG_LISTEDFIRSTDATE = 9;
    public static final int TAG_LISTEDSTATUS = 7;
    public static final int TAG_MARKET = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_STOCKSYMBOLID = 13;
    public static final int TAG_SUBTYPE = 6;
    public static final int TAG_SYMBOL = 1;
    public static final int TAG_TYPE = 5;
    /**
     * These fields are public. A direct write made after hashCode has run does not update the
     * cached hash.
     */
    public String currency;
    public Long date;
    public String enName;
    public Boolean exDividend;
    public Boolean exRights;
    public String fixedName;
    public String fullName;
    public Integer hand;
    public Long listedFirstDate;
    public String listedStatus;
    public String market;
    public String name;
    public String stockSymbolId;
    public String subType;
    public String symbol;
    public String type;

    /**
     * Leaves all sixteen fields null.
     */
    public SecuInfoPB() {
    }

    /**
     * Copies each field reference from message. A null message gives an all-null instance instead
     * of throwing. The values are immutable Strings and boxed values, so reassigning a field on
     * one instance later does not change the other.
     */
    public SecuInfoPB(SecuInfoPB message) {
        super();
        if (message != null) {
            this.symbol = message.symbol;
            this.market = message.market;
            this.name = message.name;
            this.enName = message.enName;
            this.type = message.type;
            this.subType = message.subType;
            this.listedStatus = message.listedStatus;
            this.currency = message.currency;
            this.listedFirstDate = message.listedFirstDate;
            this.exRights = message.exRights;
            this.exDividend = message.exDividend;
            this.date = message.date;
            this.stockSymbolId = message.stockSymbolId;
            this.hand = message.hand;
            this.fixedName = message.fixedName;
            this.fullName = message.fullName;
        }
    }

    /**
     * Returns true at once for the same object. Any other type returns false, and so does null,
     * because instanceof is false for null. Otherwise each pair of fields goes through the
     * inherited two-argument equals helper, and the check stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecuInfoPB)) {
            return false;
        }
        SecuInfoPB o = (SecuInfoPB) obj;
        if (!equals(this.symbol, o.symbol) || !equals(this.market, o.market) || !equals(this.name, o.name) || !equals(this.enName, o.enName) || !equals(this.type, o.type) || !equals(this.subType, o.subType) || !equals(this.listedStatus, o.listedStatus) || !equals(this.currency, o.currency) || !equals(this.listedFirstDate, o.listedFirstDate) || !equals(this.exRights, o.exRights) || !equals(this.exDividend, o.exDividend) || !equals(this.date, o.date) || !equals(this.stockSymbolId, o.stockSymbolId) || !equals(this.hand, o.hand) || !equals(this.fixedName, o.fixedName) || !equals(this.fullName, o.fullName)) {
            z = false;
        }
        return z;
    }

    /**
     * Sets the one field whose wire number is tag and returns this, so calls can be chained. value
     * must match that field's type (String, Long, Boolean or Integer, per case), or the cast
     * throws ClassCastException; a null value simply clears the field. Tags outside 1 to 16 reach
     * default and change nothing. The cached hash is not reset here.
     */
    public final SecuInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.symbol = (String) value;
                break;
            case 2:
                this.market = (String) value;
                break;
            case 3:
                this.name = (String) value;
                break;
            case 4:
                this.enName = (String) value;
                break;
            case 5:
                this.type = (String) value;
                break;
            case 6:
                this.subType = (String) value;
                break;
            case 7:
                this.listedStatus = (String) value;
                break;
            case 8:
                this.currency = (String) value;
                break;
            case 9:
                this.listedFirstDate = (Long) value;
                break;
            case 10:
                this.exRights = (Boolean) value;
                break;
            case 11:
                this.exDividend = (Boolean) value;
                break;
            case 12:
                this.date = (Long) value;
                break;
            case 13:
                this.stockSymbolId = (String) value;
                break;
            case 14:
                this.hand = (Integer) value;
                break;
            case 15:
                this.fixedName = (String) value;
                break;
            case 16:
                this.fullName = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * If the inherited hashCode field is nonzero, returns it as the cached value. Otherwise it
     * folds in each field's hash (0 for null) as result * 37 + fieldHash, in tag order, with int
     * overflow wrapping around. A result that works out to exactly 0 looks the same as "not
     * cached", so it is computed again on every call.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        int hashCode9;
        int hashCode10;
        int hashCode11;
        int hashCode12;
        int hashCode13;
        int hashCode14;
        int hashCode15;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.symbol != null) {
            hashCode = this.symbol.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: symbol "A" (String hash 65) with all other fields null gives 65 * 37 = 2405
        // here. Each of the fourteen later steps multiplies by 37 again, so the final hash is 65 *
        // 37^15 wrapped to 32 bits.
        int result2 = hashCode * 37;
        if (this.market != null) {
            hashCode2 = this.market.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        if (this.name != null) {
            hashCode3 = this.name.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = (result3 + hashCode3) * 37;
        if (this.enName != null) {
            hashCode4 = this.enName.hashCode();
        } else {
            hashCode4 = 0;
        }
        int result5 = (result4 + hashCode4) * 37;
        if (this.type != null) {
            hashCode5 = this.type.hashCode();
        } else {
            hashCode5 = 0;
        }
        int result6 = (result5 + hashCode5) * 37;
        if (this.subType != null) {
            hashCode6 = this.subType.hashCode();
        } else {
            hashCode6 = 0;
        }
        int result7 = (result6 + hashCode6) * 37;
        if (this.listedStatus != null) {
            hashCode7 = this.listedStatus.hashCode();
        } else {
            hashCode7 = 0;
        }
        int result8 = (result7 + hashCode7) * 37;
        if (this.currency != null) {
            hashCode8 = this.currency.hashCode();
        } else {
            hashCode8 = 0;
        }
        int result9 = (result8 + hashCode8) * 37;
        if (this.listedFirstDate != null) {
            hashCode9 = this.listedFirstDate.hashCode();
        } else {
            hashCode9 = 0;
        }
        int result10 = (result9 + hashCode9) * 37;
        if (this.exRights != null) {
            hashCode10 = this.exRights.hashCode();
        } else {
            hashCode10 = 0;
        }
        int result11 = (result10 + hashCode10) * 37;
        if (this.exDividend != null) {
            hashCode11 = this.exDividend.hashCode();
        } else {
            hashCode11 = 0;
        }
        int result12 = (result11 + hashCode11) * 37;
        if (this.date != null) {
            hashCode12 = this.date.hashCode();
        } else {
            hashCode12 = 0;
        }
        int result13 = (result12 + hashCode12) * 37;
        if (this.stockSymbolId != null) {
            hashCode13 = this.stockSymbolId.hashCode();
        } else {
            hashCode13 = 0;
        }
        int result14 = (result13 + hashCode13) * 37;
        if (this.hand != null) {
            hashCode14 = this.hand.hashCode();
        } else {
            hashCode14 = 0;
        }
        int result15 = (result14 + hashCode14) * 37;
        if (this.fixedName != null) {
            hashCode15 = this.fixedName.hashCode();
        } else {
            hashCode15 = 0;
        }
        // fullName is the last field, so its hash is added with no further * 37. As a result, each
        // earlier field carries one more power of 37 than the field after it.
        int result16 = (result15 + hashCode15) * 37;
        if (this.fullName != null) {
            i = this.fullName.hashCode();
        }
        int result17 = result16 + i;
        // Stores the hash so later calls return it at once. Field changes made after this point
        // are not reflected in it.
        this.hashCode = result17;
        return result17;
    }
}

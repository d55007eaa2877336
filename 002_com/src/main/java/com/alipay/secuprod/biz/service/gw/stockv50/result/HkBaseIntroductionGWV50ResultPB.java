/*
 * Holds one introduction result for a stock as a Wire protobuf message: four status fields, a
 * MapStringString of extra data, and nine more string fields. Values arrive one tag at a time
 * through fillTagValue or are copied wholesale by the copy constructor. equals and hashCode walk
 * the same fourteen fields in the same order. The hash is cached in the field inherited from
 * Message, so fields should be complete before it is first read.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

public final class HkBaseIntroductionGWV50ResultPB extends Message {
    /**
     * Neither constructor applies these defaults; every field starts null.
     */
    public static final String DEFAULT_BUSINESS = "";
    public static final String DEFAULT_CHINAME = "";
    public static final String DEFAULT_CURRENCYUNIT = "";
    public static final String DEFAULT_INDUCHS = "";
    public static final String DEFAULT_ISSUEPRICE = "";
    public static final String DEFAULT_ISSUEVOL = "";
    public static final String DEFAULT_LISTDATE = "";
    public static final String DEFAULT_LISTEDSHARES = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_TRADEUNIT = "";
    /**
     * The status tags are 1 to 5 and the rest run 11 to 19. Some fields share a name with
     * BaseIntroductionGWV50ResultPB but use a different number: issuePrice is 13 here and 15
     * there. Tags must stay unique within this class because fillTagValue switches on them.
     */
    public static final int TAG_BUSINESS = 19;
    public static final int TAG_CHINAME = 11;
    public static final int TAG_CURRENCYUNIT = 18;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_INDUCHS = 15;
    public static final int TAG_ISSUEPRICE = 13;
    public static final int TAG_ISSUEVOL = 14;
    public static final int TAG_LISTDATE = 12;
    public static final int TAG_LISTEDSHARES = 16;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TRADEUNIT = 17;
    public String business;
    public String chiName;
    public String currencyUnit;
    /**
     * Both the copy constructor and fillTagValue store this map by reference, without copying it.
     */
    public MapStringString externalData;
    public String induCHS;
    public String issuePrice;
    public String issueVol;
    public String listDate;
    public String listedShares;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;
    public String tradeUnit;

    /**
     * Leaves every field null.
     */
    public HkBaseIntroductionGWV50ResultPB() {
    }

    /**
     * Shallow copy: every field takes builder's reference, so externalData is shared between both
     * instances. A null builder gives all-null fields.
     */
    public HkBaseIntroductionGWV50ResultPB(HkBaseIntroductionGWV50ResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.externalData = builder.externalData;
            this.chiName = builder.chiName;
            this.listDate = builder.listDate;
            this.issuePrice = builder.issuePrice;
            this.issueVol = builder.issueVol;
            this.induCHS = builder.induCHS;
            this.listedShares = builder.listedShares;
            this.tradeUnit = builder.tradeUnit;
            this.currencyUnit = builder.currencyUnit;
            this.business = builder.business;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, and the final class admits no subclasses.
        if (!(o instanceof HkBaseIntroductionGWV50ResultPB)) {
            return false;
        }
        HkBaseIntroductionGWV50ResultPB other = (HkBaseIntroductionGWV50ResultPB) o;
        // Fields are compared pairwise in declaration order of the chain, stopping at the first
        // mismatch. The cached hash plays no part.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView)
                && equals(this.externalData, other.externalData) && equals(this.chiName, other.chiName)
                && equals(this.listDate, other.listDate) && equals(this.issuePrice, other.issuePrice)
                && equals(this.issueVol, other.issueVol) && equals(this.induCHS, other.induCHS)
                && equals(this.listedShares, other.listedShares) && equals(this.tradeUnit, other.tradeUnit)
                && equals(this.currencyUnit, other.currencyUnit) && equals(this.business, other.business);
    }

    /**
     * Puts obj into the field whose tag is given and returns this for chaining. Tags with no case,
     * including 6 to 10, change nothing. A wrongly typed obj throws ClassCastException, and a null
     * obj clears the field.
     */
    public final HkBaseIntroductionGWV50ResultPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            // The literal 1 equals TAG_SUCCESS.
            case 1:
                this.success = (Boolean) obj;
                break;
            case TAG_RESULTCODE /*2*/:
                this.resultCode = (String) obj;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) obj;
                break;
            case TAG_RESULTVIEW /*4*/:
                this.resultView = (String) obj;
                break;
            case TAG_EXTERNALDATA /*5*/:
                this.externalData = (MapStringString) obj;
                break;
            case TAG_CHINAME /*11*/:
                this.chiName = (String) obj;
                break;
            case TAG_LISTDATE /*12*/:
                this.listDate = (String) obj;
                break;
            case TAG_ISSUEPRICE /*13*/:
                this.issuePrice = (String) obj;
                break;
            case TAG_ISSUEVOL /*14*/:
                this.issueVol = (String) obj;
                break;
            case TAG_INDUCHS /*15*/:
                this.induCHS = (String) obj;
                break;
            case TAG_LISTEDSHARES /*16*/:
                this.listedShares = (String) obj;
                break;
            case TAG_TRADEUNIT /*17*/:
                this.tradeUnit = (String) obj;
                break;
            case TAG_CURRENCYUNIT /*18*/:
                this.currencyUnit = (String) obj;
                break;
            case TAG_BUSINESS /*19*/:
                this.business = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Builds h = h * 37 + fieldHash across the fourteen fields in the same order as equals, with
     * null counting as 0 and int overflow wrapping.
     */
    @Override
    public final int hashCode() {
        int result;
        int i = 0;
        int hashCode = this.hashCode;
        // A nonzero stored value is returned without recomputing; a true hash of 0 is recomputed
        // on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        int result2;
        if (this.success != null) {
            result2 = this.success.hashCode();
        } else {
            result2 = 0;
        }
        // result2 first carries success's hash. From the next step on, result is the running total
        // and result2 holds each following field's hash.
        result2 *= 37;
        if (this.resultCode != null) {
            result = this.resultCode.hashCode();
        } else {
            result = 0;
        }
        result = (result + result2) * 37;
        if (this.resultDesc != null) {
            result2 = this.resultDesc.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.resultView != null) {
            result2 = this.resultView.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.externalData != null) {
            result2 = this.externalData.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.chiName != null) {
            result2 = this.chiName.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.listDate != null) {
            result2 = this.listDate.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.issuePrice != null) {
            result2 = this.issuePrice.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.issueVol != null) {
            result2 = this.issueVol.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.induCHS != null) {
            result2 = this.induCHS.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.listedShares != null) {
            result2 = this.listedShares.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.tradeUnit != null) {
            result2 = this.tradeUnit.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.currencyUnit != null) {
            result2 = this.currencyUnit.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        // business is added last without a multiplier. Example: if only business is set to "a",
        // every earlier step stays 0 and the hash is just 97.
        if (this.business != null) {
            i = this.business.hashCode();
        }
        hashCode = result + i;
        // After this store, later field changes do not affect the returned hash.
        this.hashCode = hashCode;
        return hashCode;
    }
}

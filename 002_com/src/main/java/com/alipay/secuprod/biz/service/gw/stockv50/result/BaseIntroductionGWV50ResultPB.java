/*
 * Holds one stock introduction result as a Wire protobuf message: four status fields (success,
 * resultCode, resultDesc, resultView), a MapStringString of extra data, and nine more string
 * fields. Fields are set one at a time through fillTagValue, keyed by the TAG_ numbers, or all at
 * once by the copy constructor. equals and hashCode read the same fourteen fields in the same
 * order. The hash is cached in the hashCode field inherited from Message, so every field should be
 * set before the first hashCode call.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

public final class BaseIntroductionGWV50ResultPB extends Message {
    /**
     * Neither constructor assigns these defaults, so a new instance has every field null until
     * fillTagValue or the copy constructor sets it.
     */
    public static final String DEFAULT_BRIEFINTROTEXT = "";
    public static final String DEFAULT_COMPANYLOGO = "";
    public static final String DEFAULT_COMPANYNAME = "";
    public static final String DEFAULT_INDUSTRYBELONGED = "";
    public static final String DEFAULT_ISSUEPRICE = "";
    public static final String DEFAULT_ISSUEVOLUME = "";
    public static final String DEFAULT_LISTEDDATE = "";
    public static final String DEFAULT_MAINOPERBUSINESS = "";
    public static final String DEFAULT_REGIONBELONGED = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = true;
    /**
     * Tags are protobuf field numbers: 1 to 5 for the status fields and the map, 11 to 19 for the
     * rest. fillTagValue switches on them and encoded data names fields by number, so each must
     * stay unique and unchanged.
     */
    public static final int TAG_BRIEFINTROTEXT = 12;
    public static final int TAG_COMPANYLOGO = 13;
    public static final int TAG_COMPANYNAME = 11;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_INDUSTRYBELONGED = 18;
    public static final int TAG_ISSUEPRICE = 15;
    public static final int TAG_ISSUEVOLUME = 16;
    public static final int TAG_LISTEDDATE = 14;
    public static final int TAG_MAINOPERBUSINESS = 19;
    public static final int TAG_REGIONBELONGED = 17;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String briefIntroText;
    public String companyLogo;
    public String companyName;
    /**
     * This is the only field that is neither a String nor a Boolean. Both the copy constructor and
     * fillTagValue store this map object as given and do not copy it.
     */
    public MapStringString externalData;
    public String industryBelonged;
    public String issuePrice;
    public String issueVolume;
    public String listedDate;
    public String mainOperBusiness;
    public String regionBelonged;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    /**
     * Leaves every field null; no DEFAULT_ value is filled in.
     */
    public BaseIntroductionGWV50ResultPB() {
    }

    /**
     * Shallow copy: each field takes the same reference as in builder, so both instances share one
     * externalData map. A null builder gives all-null fields, as the no-argument constructor does.
     */
    public BaseIntroductionGWV50ResultPB(BaseIntroductionGWV50ResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.externalData = builder.externalData;
            this.companyName = builder.companyName;
            this.briefIntroText = builder.briefIntroText;
            this.companyLogo = builder.companyLogo;
            this.listedDate = builder.listedDate;
            this.issuePrice = builder.issuePrice;
            this.issueVolume = builder.issueVolume;
            this.regionBelonged = builder.regionBelonged;
            this.industryBelonged = builder.industryBelonged;
            this.mainOperBusiness = builder.mainOperBusiness;
        }
    }

    /**
     * Two instances are equal only when all fourteen fields match pairwise through the
     * two-argument helper inherited from Message. The cached hash is not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, no subclass instance can
        // pass this test.
        if (!(o instanceof BaseIntroductionGWV50ResultPB)) {
            return false;
        }
        BaseIntroductionGWV50ResultPB other = (BaseIntroductionGWV50ResultPB) o;
        // The && chain stops at the first field that differs. Field order affects how much work is
        // done, but not the outcome.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView)
                && equals(this.externalData, other.externalData) && equals(this.companyName, other.companyName)
                && equals(this.briefIntroText, other.briefIntroText) && equals(this.companyLogo, other.companyLogo)
                && equals(this.listedDate, other.listedDate) && equals(this.issuePrice, other.issuePrice)
                && equals(this.issueVolume, other.issueVolume) && equals(this.regionBelonged, other.regionBelonged)
                && equals(this.industryBelonged, other.industryBelonged)
                && equals(this.mainOperBusiness, other.mainOperBusiness);
    }

    /**
     * Stores obj in the field whose tag is given and returns this, so calls can be chained while a
     * message is filled field by field. A tag with no case, such as 6 or 20, is ignored and leaves
     * the instance unchanged. obj must have the field's type or the cast throws
     * ClassCastException; a null obj clears the field.
     */
    public final BaseIntroductionGWV50ResultPB fillTagValue(int tag, Object obj) {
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
            case TAG_COMPANYNAME /*11*/:
                this.companyName = (String) obj;
                break;
            case TAG_BRIEFINTROTEXT /*12*/:
                this.briefIntroText = (String) obj;
                break;
            case TAG_COMPANYLOGO /*13*/:
                this.companyLogo = (String) obj;
                break;
            case TAG_LISTEDDATE /*14*/:
                this.listedDate = (String) obj;
                break;
            case TAG_ISSUEPRICE /*15*/:
                this.issuePrice = (String) obj;
                break;
            case TAG_ISSUEVOLUME /*16*/:
                this.issueVolume = (String) obj;
                break;
            case TAG_REGIONBELONGED /*17*/:
                this.regionBelonged = (String) obj;
                break;
            case TAG_INDUSTRYBELONGED /*18*/:
                this.industryBelonged = (String) obj;
                break;
            case TAG_MAINOPERBUSINESS /*19*/:
                this.mainOperBusiness = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Folds the fields in the same order as equals, using h = h * 37 + fieldHash. A null field
     * counts as 0, and int overflow wraps without error.
     */
    @Override
    public final int hashCode() {
        int result;
        int i = 0;
        // A nonzero inherited hashCode is a cached result from an earlier call. 0 means not yet
        // computed, so a message whose hash really is 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result2;
        if (this.success != null) {
            result2 = this.success.hashCode();
        } else {
            result2 = 0;
        }
        // Example: with success true (Boolean hash 1231) and resultCode null, this line gives 1231
        // * 37 = 45547. The next step then gives 45547 * 37 = 1685239.
        result2 *= 37;
        if (this.resultCode != null) {
            result = this.resultCode.hashCode();
        } else {
            result = 0;
        }
        // From here on, result holds the running total and result2 holds each next field's hash.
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
        if (this.companyName != null) {
            result2 = this.companyName.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.briefIntroText != null) {
            result2 = this.briefIntroText.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.companyLogo != null) {
            result2 = this.companyLogo.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.listedDate != null) {
            result2 = this.listedDate.hashCode();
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
        if (this.issueVolume != null) {
            result2 = this.issueVolume.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.regionBelonged != null) {
            result2 = this.regionBelonged.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (this.industryBelonged != null) {
            result2 = this.industryBelonged.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        // mainOperBusiness is added last with no further multiplication, so its raw hash is the
        // final term. i stays 0 when it is null.
        if (this.mainOperBusiness != null) {
            i = this.mainOperBusiness.hashCode();
        }
        hashCode = result + i;
        // Once the value is cached, later field changes do not alter what hashCode returns.
        this.hashCode = hashCode;
        return hashCode;
    }
}

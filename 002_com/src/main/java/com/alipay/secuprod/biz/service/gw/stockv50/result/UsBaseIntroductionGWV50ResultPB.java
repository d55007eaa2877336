/*
 * Carries the result of a US-stock basic-introduction request as a Wire message. It holds the
 * common success, code, description, view and external-data fields, plus eight strings: chiName,
 * listedDate, listedSector, secuMarket, secuCategory, PEOStatus, businessDcrp and littlePEOStatus.
 * Fields are filled by tag through fillTagValue during decoding and copied wholesale by the copy
 * constructor. All thirteen fields are compared and hashed, and the hash is kept in the inherited
 * hashCode field.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

public final class UsBaseIntroductionGWV50ResultPB extends Message {
    public static final String DEFAULT_BUSINESSDCRP = "";
    public static final String DEFAULT_CHINAME = "";
    public static final String DEFAULT_LISTEDDATE = "";
    public static final String DEFAULT_LISTEDSECTOR = "";
    public static final String DEFAULT_LITTLEPEOSTATUS = "";
    public static final String DEFAULT_PEOSTATUS = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SECUCATEGORY = "";
    public static final String DEFAULT_SECUMARKET = "";
    /**
     * The defaults describe absent fields: empty strings, and true for success. The success field
     * itself starts as null, not true, on a new instance.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    /**
     * Tags 1 to 5 are the common result fields and 11 to 18 the introduction fields. fillTagValue
     * repeats these numbers as literal cases, so both places must change together.
     */
    public static final int TAG_BUSINESSDCRP = 17;
    public static final int TAG_CHINAME = 11;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_LISTEDDATE = 12;
    public static final int TAG_LISTEDSECTOR = 13;
    public static final int TAG_LITTLEPEOSTATUS = 18;
    public static final int TAG_PEOSTATUS = 16;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SECUCATEGORY = 15;
    public static final int TAG_SECUMARKET = 14;
    public static final int TAG_SUCCESS = 1;
    public String PEOStatus;
    public String businessDcrp;
    public String chiName;
    public MapStringString externalData;
    public String listedDate;
    public String listedSector;
    public String littlePEOStatus;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String secuCategory;
    public String secuMarket;
    public Boolean success;

    public UsBaseIntroductionGWV50ResultPB() {
    }

    /**
     * A null argument yields an all-null message. Every field is assigned directly; since they are
     * Strings, a Boolean and one map, only the map object ends up shared with the source.
     */
    public UsBaseIntroductionGWV50ResultPB(UsBaseIntroductionGWV50ResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.resultCode = parbundle.resultCode;
            this.resultDesc = parbundle.resultDesc;
            this.resultView = parbundle.resultView;
            this.externalData = parbundle.externalData;
            this.chiName = parbundle.chiName;
            this.listedDate = parbundle.listedDate;
            this.listedSector = parbundle.listedSector;
            this.secuMarket = parbundle.secuMarket;
            this.secuCategory = parbundle.secuCategory;
            this.PEOStatus = parbundle.PEOStatus;
            this.businessDcrp = parbundle.businessDcrp;
            this.littlePEOStatus = parbundle.littlePEOStatus;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof UsBaseIntroductionGWV50ResultPB)) {
            return false;
        }
        UsBaseIntroductionGWV50ResultPB parbundle = (UsBaseIntroductionGWV50ResultPB) other;
        // All thirteen fields must match under the base class's null-tolerant pairwise equals, so
        // two messages with every field null are equal.
        if (!(equals(this.success, parbundle.success) && equals(this.resultCode, parbundle.resultCode) && equals(this.resultDesc, parbundle.resultDesc) && equals(this.resultView, parbundle.resultView) && equals(this.externalData, parbundle.externalData) && equals(this.chiName, parbundle.chiName) && equals(this.listedDate, parbundle.listedDate) && equals(this.listedSector, parbundle.listedSector) && equals(this.secuMarket, parbundle.secuMarket) && equals(this.secuCategory, parbundle.secuCategory) && equals(this.PEOStatus, parbundle.PEOStatus) && equals(this.businessDcrp, parbundle.businessDcrp) && equals(this.littlePEOStatus, parbundle.littlePEOStatus))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Stores value into the field for tag and returns this. Unknown tags, including 6 to 10, fall
     * through the switch and change nothing. A null value clears the field, and a value of the
     * wrong class throws ClassCastException.
     */
    public final UsBaseIntroductionGWV50ResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.externalData = (MapStringString) value;
                break;
            case 11:
                this.chiName = (String) value;
                break;
            case 12:
                this.listedDate = (String) value;
                break;
            case 13:
                this.listedSector = (String) value;
                break;
            case 14:
                this.secuMarket = (String) value;
                break;
            case 15:
                this.secuCategory = (String) value;
                break;
            case 16:
                this.PEOStatus = (String) value;
                break;
            case 17:
                this.businessDcrp = (String) value;
                break;
            case 18:
                this.littlePEOStatus = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        int cached = this.hashCode;
        // A cached 0 is treated as not computed. With every field null this method returns 0, so
        // such a message is rehashed on each call instead of being cached.
        if (cached != 0) {
            return cached;
        }
        // Each field hash is added to the running total and the sum is multiplied by 37 before the
        // next field. Counting from 0, field i of 13 ends up weighted by 37 to the power 12 minus
        // i, and littlePEOStatus, the last field, has weight 1. For example, a message with only
        // littlePEOStatus set hashes to that string's own hashCode.
        int h1;
        int h2;
        if (this.success != null) {
            h1 = this.success.hashCode();
        } else {
            h1 = 0;
        }
        h1 *= 37;
        if (this.resultCode != null) {
            h2 = this.resultCode.hashCode();
        } else {
            h2 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.resultDesc != null) {
            h1 = this.resultDesc.hashCode();
        } else {
            h1 = 0;
        }
        h1 = (h2 + h1) * 37;
        if (this.resultView != null) {
            h2 = this.resultView.hashCode();
        } else {
            h2 = 0;
        }
        h2 = (h1 + h2) * 37;
        if (this.externalData != null) {
            h1 = this.externalData.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.chiName != null) {
            h1 = this.chiName.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.listedDate != null) {
            h1 = this.listedDate.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.listedSector != null) {
            h1 = this.listedSector.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.secuMarket != null) {
            h1 = this.secuMarket.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.secuCategory != null) {
            h1 = this.secuCategory.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.PEOStatus != null) {
            h1 = this.PEOStatus.hashCode();
        } else {
            h1 = 0;
        }
        h2 = (h2 + h1) * 37;
        if (this.businessDcrp != null) {
            h1 = this.businessDcrp.hashCode();
        } else {
            h1 = 0;
        }
        // This is the twelfth and final multiplication; the total in h1 is what lastHash is added
        // to.
        h1 = (h2 + h1) * 37;
        if (this.littlePEOStatus != null) {
            lastHash = this.littlePEOStatus.hashCode();
        }
        lastHash += h1;
        this.hashCode = lastHash;
        return lastHash;
    }
}

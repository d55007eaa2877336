/*
 * Wire protobuf message carrying one ad placement record as fifteen public fields, each bound to a
 * tag number from 1 to 15. A caller or decoder fills fields one at a time through fillTagValue, or
 * copies another instance with the copy constructor. Equality and hashing read all fifteen fields.
 * The hash is cached in the inherited hashCode field after the first nonzero result, so fields
 * should be set before the instance is hashed or used as a map key.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.request;

import com.squareup.wire.Message;

/**
 * @Description 投放广告信息
 */
public final class AdInfoPB extends Message {
    /**
     * The declared defaults are empty strings and false, but the instance fields below start as
     * null and nothing in this class assigns these constants. An unset field therefore stays null
     * and compares unequal under equals to one set to its default.
     */
    public static final String DEFAULT_TVCHANNELZHNAME = "";
    public static final String DEFAULT_TVCHANNELENNAME = "";
    public static final String DEFAULT_TVCHANNELTYPE = "";
    public static final String DEFAULT_PROGRAMTITLE = "";
    public static final String DEFAULT_PROGRAMCATEGORY = "";
    public static final String DEFAULT_ADVERTISERID = "";
    public static final String DEFAULT_ADBRAND = "";
    public static final String DEFAULT_ADTYPE = "";
    public static final String DEFAULT_ADPRODUCTNAME = "";
    public static final String DEFAULT_ADCOMPANY = "";
    public static final String DEFAULT_ADCATEGORYLEVELONE = "";
    public static final String DEFAULT_ADCATEGORYLEVELTWO = "";
    public static final String DEFAULT_ADURL = "";
    public static final Boolean DEFAULT_ISSPONSOR = false;
    public static final String DEFAULT_ADTITLE = "";
    /**
     * Fields are public and mutable, null means unset, and every one takes part in equals and
     * hashCode.
     */
    public String tvChannelZhName;
    public String tvChannelEnName;
    public String tvChannelType;
    public String programTitle;
    public String programCategory;
    public String advertiserId;
    public String adBrand;
    public String adType;
    public String adProductName;
    public String adCompany;
    public String adCategoryLevelOne;
    public String adCategoryLevelTwo;
    public String adUrl;
    public Boolean isSponsor;
    public String adTitle;
    /**
     * These tag numbers match the literal case labels in fillTagValue one for one, so changing a
     * number here without changing its case breaks that mapping.
     */
    public static final int TAG_TVCHANNELZHNAME = 1;
    public static final int TAG_TVCHANNELENNAME = 2;
    public static final int TAG_TVCHANNELTYPE = 3;
    public static final int TAG_PROGRAMTITLE = 4;
    public static final int TAG_PROGRAMCATEGORY = 5;
    public static final int TAG_ADVERTISERID = 6;
    public static final int TAG_ADBRAND = 7;
    public static final int TAG_ADTYPE = 8;
    public static final int TAG_ADPRODUCTNAME = 9;
    public static final int TAG_ADCOMPANY = 10;
    public static final int TAG_ADCATEGORYLEVELONE = 11;
    public static final int TAG_ADCATEGORYLEVELTWO = 12;
    public static final int TAG_ADURL = 13;
    public static final int TAG_ISSPONSOR = 14;
    public static final int TAG_ADTITLE = 15;

    public AdInfoPB() {
    }

    /**
     * Field-by-field copy. Every field is a String or Boolean, both immutable, so none of the
     * fifteen copied values can change through the source afterwards.
     */
    public AdInfoPB(AdInfoPB source) {
        super();
        // A null source yields an instance with all fields null rather than throwing.
        if (source != null) {
            this.tvChannelZhName = source.tvChannelZhName;
            this.tvChannelEnName = source.tvChannelEnName;
            this.tvChannelType = source.tvChannelType;
            this.programTitle = source.programTitle;
            this.programCategory = source.programCategory;
            this.advertiserId = source.advertiserId;
            this.adBrand = source.adBrand;
            this.adType = source.adType;
            this.adProductName = source.adProductName;
            this.adCompany = source.adCompany;
            this.adCategoryLevelOne = source.adCategoryLevelOne;
            this.adCategoryLevelTwo = source.adCategoryLevelTwo;
            this.adUrl = source.adUrl;
            this.isSponsor = source.isSponsor;
            this.adTitle = source.adTitle;
        }

    }

    /**
     * Returns true for the same reference and false for any non-AdInfoPB, including null.
     * Otherwise it compares the fifteen fields pairwise in tag order with the inherited
     * two-argument equals helper, and the && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AdInfoPB)) {
            return false;
        } else {
            AdInfoPB o = (AdInfoPB)obj;
            return this.equals(this.tvChannelZhName, o.tvChannelZhName) && this.equals(this.tvChannelEnName, o.tvChannelEnName) && this.equals(this.tvChannelType, o.tvChannelType) && this.equals(this.programTitle, o.programTitle) && this.equals(this.programCategory, o.programCategory) && this.equals(this.advertiserId, o.advertiserId) && this.equals(this.adBrand, o.adBrand) && this.equals(this.adType, o.adType) && this.equals(this.adProductName, o.adProductName) && this.equals(this.adCompany, o.adCompany) && this.equals(this.adCategoryLevelOne, o.adCategoryLevelOne) && this.equals(this.adCategoryLevelTwo, o.adCategoryLevelTwo) && this.equals(this.adUrl, o.adUrl) && this.equals(this.isSponsor, o.isSponsor) && this.equals(this.adTitle, o.adTitle);
        }
    }

    /**
     * Sets the field for the given tag and returns this so calls can be chained, and an unknown
     * tag such as 0 or 16 leaves the instance unchanged. The value must be a String, or a Boolean
     * for tag 14, or null, which clears the field; any other type throws ClassCastException.
     */
    public final AdInfoPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.tvChannelZhName = (String)value;
                break;
            case 2:
                this.tvChannelEnName = (String)value;
                break;
            case 3:
                this.tvChannelType = (String)value;
                break;
            case 4:
                this.programTitle = (String)value;
                break;
            case 5:
                this.programCategory = (String)value;
                break;
            case 6:
                this.advertiserId = (String)value;
                break;
            case 7:
                this.adBrand = (String)value;
                break;
            case 8:
                this.adType = (String)value;
                break;
            case 9:
                this.adProductName = (String)value;
                break;
            case 10:
                this.adCompany = (String)value;
                break;
            case 11:
                this.adCategoryLevelOne = (String)value;
                break;
            case 12:
                this.adCategoryLevelTwo = (String)value;
                break;
            case 13:
                this.adUrl = (String)value;
                break;
            case 14:
                this.isSponsor = (Boolean)value;
                break;
            // Tag 15 has no break and falls into default, which returns this just as the break
            // paths do.
            case 15:
                this.adTitle = (String)value;
            default:
                return this;
        }

        return this;
    }

    /**
     * Folds fields in tag order as result = (result + fieldHash) * 37, with null counting as 0 and
     * the last field added without the multiply. For example, with only adTitle set the sum
     * reduces to adTitle.hashCode(), and with every field null it is 0.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks the cached value as not yet computed, so a hash that works out to 0, as when
        // all fields are null, is recomputed on each call. A nonzero hash is stored, and later
        // field changes do not alter it.
        if (result == 0) {
            int fieldHash = this.tvChannelZhName != null ? this.tvChannelZhName.hashCode() : 0;
            result = fieldHash * 37;
            fieldHash = this.tvChannelEnName != null ? this.tvChannelEnName.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.tvChannelType != null ? this.tvChannelType.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.programTitle != null ? this.programTitle.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.programCategory != null ? this.programCategory.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.advertiserId != null ? this.advertiserId.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adBrand != null ? this.adBrand.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adType != null ? this.adType.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adProductName != null ? this.adProductName.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adCompany != null ? this.adCompany.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adCategoryLevelOne != null ? this.adCategoryLevelOne.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adCategoryLevelTwo != null ? this.adCategoryLevelTwo.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.adUrl != null ? this.adUrl.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.isSponsor != null ? this.isSponsor.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = 0;
            if (this.adTitle != null) {
                fieldHash = this.adTitle.hashCode();
            }

            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}

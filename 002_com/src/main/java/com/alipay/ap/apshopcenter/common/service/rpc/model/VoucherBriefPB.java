/*
 * Describes a voucher summary as twelve nullable fields of a Wire message: ID, name, URLs, a
 * validity flag and date strings, counts, a collected flag and the publishing shop. Each field has
 * a DEFAULT_ constant and a TAG_ number from 1 to 12. The constructors leave fields null rather
 * than applying the defaults, so readers must handle null. fillTagValue maps tag numbers to
 * fields, equals compares all twelve, and hashCode folds them in declaration order and caches the
 * result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class VoucherBriefPB extends Message {

    public static final String DEFAULT_VOUCHERID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_LOGOURL = "";

    public static final String DEFAULT_DETAILURL = "";

    /**
     * The Boolean and Integer defaults are boxed to match the boxed field types, so a field can
     * hold null as well as false or 0.
     */
    public static final Boolean DEFAULT_ISVALID = false;

    public static final String DEFAULT_VALIDDATEFROM = "";

    public static final String DEFAULT_VALIDDATETO = "";

    public static final Integer DEFAULT_TOTALPUBLISHEDCOUNT = 0;

    public static final Boolean DEFAULT_HASBEENCOLLECTED = false;

    public static final String DEFAULT_PUBLISHSHOPID = "";

    public static final String DEFAULT_PUBLISHSHOPNAME = "";

    public static final Integer DEFAULT_SUPPORTEDSHOPCOUNT = 0;

    /**
     * Tag numbers run from 1 to 12 in field order and are the case labels in fillTagValue. The
     * switch uses literals, so changing a constant here does not change the switch.
     */
    public static final int TAG_VOUCHERID = 1;

    public static final int TAG_NAME = 2;

    public static final int TAG_LOGOURL = 3;

    public static final int TAG_DETAILURL = 4;

    public static final int TAG_ISVALID = 5;

    public static final int TAG_VALIDDATEFROM = 6;

    public static final int TAG_VALIDDATETO = 7;

    public static final int TAG_TOTALPUBLISHEDCOUNT = 8;

    public static final int TAG_HASBEENCOLLECTED = 9;

    public static final int TAG_PUBLISHSHOPID = 10;

    public static final int TAG_PUBLISHSHOPNAME = 11;

    public static final int TAG_SUPPORTEDSHOPCOUNT = 12;

    /** 券ID */
    public String voucherId;

    /** 券名称 */
    public String name;

    /** 券logo地址 */
    public String logoUrl;

    /** 券详情地址 */
    public String detailUrl;

    /** 是否在有效期内 */
    public Boolean isValid;

    /** 有效期简述（起始） */
    public String validDateFrom;

    /** 有效期简述（终止） */
    public String validDateTo;

    /** 券发放张数 */
    public Integer totalPublishedCount;

    /** 券是否已领取 */
    public Boolean hasBeenCollected;

    /** 发行商户ID */
    public String publishShopId;

    /** 发行商户名称 */
    public String publishShopName;

    /** 支持使用该券的门店数量 */
    public Integer supportedShopCount;

    public VoucherBriefPB() {
    }

    /**
     * Every field is a String or a boxed immutable value, so this field-by-field copy shares no
     * mutable state with other. A null other yields all fields null.
     */
    public VoucherBriefPB(VoucherBriefPB other) {
        super();
        if (other == null)
            return;
        this.voucherId = other.voucherId;
        this.name = other.name;
        this.logoUrl = other.logoUrl;
        this.detailUrl = other.detailUrl;
        this.isValid = other.isValid;
        this.validDateFrom = other.validDateFrom;
        this.validDateTo = other.validDateTo;
        this.totalPublishedCount = other.totalPublishedCount;
        this.hasBeenCollected = other.hasBeenCollected;
        this.publishShopId = other.publishShopId;
        this.publishShopName = other.publishShopName;
        this.supportedShopCount = other.supportedShopCount;
    }

    /**
     *
     * @return
     *     equal return true, else return false
     */
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof VoucherBriefPB))
            return false;
        VoucherBriefPB o1 = (VoucherBriefPB) o;
        // The condition holds only when all twelve field pairs match; the first mismatch
        // short-circuits to the else, which returns false.
        if (equals(voucherId, o1.voucherId) && equals(name, o1.name) && equals(logoUrl, o1.logoUrl) && equals(detailUrl, o1.detailUrl) && equals(isValid, o1.isValid) && equals(validDateFrom, o1.validDateFrom) && equals(validDateTo, o1.validDateTo) && equals(totalPublishedCount, o1.totalPublishedCount) && equals(hasBeenCollected, o1.hasBeenCollected) && equals(publishShopId, o1.publishShopId) && equals(publishShopName, o1.publishShopName) && equals(supportedShopCount, o1.supportedShopCount));
        else return false;
        return true;
    }

    public final VoucherBriefPB fillTagValue(int tag, Object value) {
        // The cast must match the field: tags 5 and 9 expect Boolean, 8 and 12 Integer, and the
        // rest String. A mismatch throws ClassCastException, and an unknown tag changes nothing.
        switch(tag) {
            case 1:
                voucherId = ((String) value);
                break;
            case 2:
                name = ((String) value);
                break;
            case 3:
                logoUrl = ((String) value);
                break;
            case 4:
                detailUrl = ((String) value);
                break;
            case 5:
                isValid = ((Boolean) value);
                break;
            case 6:
                validDateFrom = ((String) value);
                break;
            case 7:
                validDateTo = ((String) value);
                break;
            case 8:
                totalPublishedCount = ((Integer) value);
                break;
            case 9:
                hasBeenCollected = ((Boolean) value);
                break;
            case 10:
                publishShopId = ((String) value);
                break;
            case 11:
                publishShopName = ((String) value);
                break;
            case 12:
                supportedShopCount = ((Integer) value);
                break;
        }
        return this;
    }

    /**
     *
     * @return
     *     the hash code of this Message
     */
    public final int hashCode() {
        // A cached nonzero value is returned without recomputing, so set all fields before
        // hashing; a cached 0 triggers computation each time.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Each step multiplies by 37 and adds the field's hash, with null adding 0. With only
            // voucherId set, to a string of hash h, the result is h*37^11, wrapping on int
            // overflow.
            result = (result*37+((voucherId != null)?voucherId .hashCode():0));
            result = (result*37+((name != null)?name .hashCode():0));
            result = (result*37+((logoUrl != null)?logoUrl .hashCode():0));
            result = (result*37+((detailUrl != null)?detailUrl .hashCode():0));
            result = (result*37+((isValid != null)?isValid .hashCode():0));
            result = (result*37+((validDateFrom != null)?validDateFrom .hashCode():0));
            result = (result*37+((validDateTo != null)?validDateTo .hashCode():0));
            result = (result*37+((totalPublishedCount != null)?totalPublishedCount .hashCode():0));
            result = (result*37+((hasBeenCollected != null)?hasBeenCollected .hashCode():0));
            result = (result*37+((publishShopId != null)?publishShopId .hashCode():0));
            result = (result*37+((publishShopName != null)?publishShopName .hashCode():0));
            result = (result*37+((supportedShopCount != null)?supportedShopCount .hashCode():0));
            hashCode = result;
        }
        return result;
    }

}

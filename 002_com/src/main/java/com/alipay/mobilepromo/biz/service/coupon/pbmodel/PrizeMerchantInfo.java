/*
 * Holds a flat record of 36 string fields as a Wire protobuf message, with each field bound to one
 * wire tag number from 1 to 36. A decoder or builder fills it one field at a time through
 * fillTagValue, which maps a tag number to its field. Callers can also set the public fields
 * directly or copy another instance. Equality compares all 36 fields. hashCode mixes them in the
 * same tag order and caches the result in the inherited hashCode field, so the two stay consistent
 * as long as both walk the fields identically.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class PrizeMerchantInfo extends Message {
    /**
     * Default value for each field, one per tag. Neither constructor here assigns them, so a newly
     * built instance keeps every field null until it is filled.
     */
    public static final String DEFAULT_ADLOGO = "";
    public static final String DEFAULT_ADNAME = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_BTN1TITLE = "";
    public static final String DEFAULT_BTN2TARGETURL = "";
    public static final String DEFAULT_BTN2TITLE = "";
    public static final String DEFAULT_CARDREDIRECTURL = "";
    public static final String DEFAULT_COUPONID = "";
    public static final String DEFAULT_COUPONIMGURL = "";
    public static final String DEFAULT_DETAILTARGETURL = "";
    public static final String DEFAULT_EXPIRETITLE = "";
    public static final String DEFAULT_FRIENDDESC = "";
    public static final String DEFAULT_PRIZEAMOUNT = "";
    public static final String DEFAULT_PRIZETYPE = "";
    public static final String DEFAULT_PROMOMAINTIP = "";
    public static final String DEFAULT_PROMOTIP = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_REMARK2 = "";
    public static final String DEFAULT_SEEDID = "";
    public static final String DEFAULT_SEEDSAMOUNT = "";
    public static final String DEFAULT_SHAREPROPCAMPSCENE = "";
    public static final String DEFAULT_SHAREPROPCONTENT = "";
    public static final String DEFAULT_SHAREPROPLOGO = "";
    public static final String DEFAULT_SHAREPROPTITLE = "";
    public static final String DEFAULT_SHOWMORETITLE = "";
    public static final String DEFAULT_SHOWMOREURL = "";
    public static final String DEFAULT_STATUSMSG = "";
    public static final String DEFAULT_TARGETURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TMALLTITLE = "";
    public static final String DEFAULT_TMALLURL = "";
    public static final String DEFAULT_VOUCHERTARGETURL = "";
    public static final String DEFAULT_VOUCHERTITLE1 = "";
    public static final String DEFAULT_VOUCHERTITLE2 = "";
    public static final String DEFAULT_XIUXIUTARGETURL = "";
    /**
     * Wire tag numbers, one per field. Together they cover each value from 1 to 36 exactly once.
     * The cases in fillTagValue use these same numbers as literals, so renumbering a constant also
     * means changing the matching case there.
     */
    public static final int TAG_ADLOGO = 5;
    public static final int TAG_ADNAME = 6;
    public static final int TAG_BIZTYPE = 31;
    public static final int TAG_BTN1TITLE = 18;
    public static final int TAG_BTN2TARGETURL = 33;
    public static final int TAG_BTN2TITLE = 20;
    public static final int TAG_CARDREDIRECTURL = 30;
    public static final int TAG_COUPONID = 1;
    public static final int TAG_COUPONIMGURL = 10;
    public static final int TAG_DETAILTARGETURL = 29;
    public static final int TAG_EXPIRETITLE = 34;
    public static final int TAG_FRIENDDESC = 17;
    public static final int TAG_PRIZEAMOUNT = 2;
    public static final int TAG_PRIZETYPE = 35;
    public static final int TAG_PROMOMAINTIP = 36;
    public static final int TAG_PROMOTIP = 11;
    public static final int TAG_PUBLICID = 9;
    public static final int TAG_REMARK = 8;
    public static final int TAG_REMARK2 = 19;
    public static final int TAG_SEEDID = 3;
    public static final int TAG_SEEDSAMOUNT = 4;
    public static final int TAG_SHAREPROPCAMPSCENE = 24;
    public static final int TAG_SHAREPROPCONTENT = 22;
    public static final int TAG_SHAREPROPLOGO = 23;
    public static final int TAG_SHAREPROPTITLE = 21;
    public static final int TAG_SHOWMORETITLE = 15;
    public static final int TAG_SHOWMOREURL = 16;
    public static final int TAG_STATUSMSG = 32;
    public static final int TAG_TARGETURL = 12;
    public static final int TAG_TITLE = 7;
    public static final int TAG_TMALLTITLE = 13;
    public static final int TAG_TMALLURL = 14;
    public static final int TAG_VOUCHERTARGETURL = 25;
    public static final int TAG_VOUCHERTITLE1 = 27;
    public static final int TAG_VOUCHERTITLE2 = 28;
    public static final int TAG_XIUXIUTARGETURL = 26;
    /**
     * Message payload. Every field is a public, mutable String, and null means the field was never
     * set.
     */
    public String adLogo;
    public String adName;
    public String bizType;
    public String btn1Title;
    public String btn2TargetUrl;
    public String btn2Title;
    public String cardRedirectUrl;
    public String couponId;
    public String couponImgUrl;
    public String detailTargetUrl;
    public String expireTitle;
    public String friendDesc;
    public String prizeAmount;
    public String prizeType;
    public String promoMainTip;
    public String promoTip;
    public String publicId;
    public String remark;
    public String remark2;
    public String seedId;
    public String seedsAmount;
    public String sharePropCampScene;
    public String sharePropContent;
    public String sharePropLogo;
    public String sharePropTitle;
    public String showMoreTitle;
    public String showMoreUrl;
    public String statusMsg;
    public String targetUrl;
    public String title;
    public String tmallTitle;
    public String tmallUrl;
    public String voucherTargetUrl;
    public String voucherTitle1;
    public String voucherTitle2;
    public String xiuxiuTargetUrl;

    /**
     * Creates an empty message in which all 36 fields are null.
     */
    public PrizeMerchantInfo() {
    }

    /**
     * Copy constructor. It copies field references in tag order, from couponId (tag 1) through
     * promoMainTip (tag 36); sharing is harmless because Strings are immutable.
     */
    public PrizeMerchantInfo(PrizeMerchantInfo other) {
        super();
        // A null source is allowed. It yields the same all-null instance as the no-argument
        // constructor.
        if (other != null) {
            couponId = other.couponId;
            prizeAmount = other.prizeAmount;
            seedId = other.seedId;
            seedsAmount = other.seedsAmount;
            adLogo = other.adLogo;
            adName = other.adName;
            title = other.title;
            remark = other.remark;
            publicId = other.publicId;
            couponImgUrl = other.couponImgUrl;
            promoTip = other.promoTip;
            targetUrl = other.targetUrl;
            tmallTitle = other.tmallTitle;
            tmallUrl = other.tmallUrl;
            showMoreTitle = other.showMoreTitle;
            showMoreUrl = other.showMoreUrl;
            friendDesc = other.friendDesc;
            btn1Title = other.btn1Title;
            remark2 = other.remark2;
            btn2Title = other.btn2Title;
            sharePropTitle = other.sharePropTitle;
            sharePropContent = other.sharePropContent;
            sharePropLogo = other.sharePropLogo;
            sharePropCampScene = other.sharePropCampScene;
            voucherTargetUrl = other.voucherTargetUrl;
            xiuxiuTargetUrl = other.xiuxiuTargetUrl;
            voucherTitle1 = other.voucherTitle1;
            voucherTitle2 = other.voucherTitle2;
            detailTargetUrl = other.detailTargetUrl;
            cardRedirectUrl = other.cardRedirectUrl;
            bizType = other.bizType;
            statusMsg = other.statusMsg;
            btn2TargetUrl = other.btn2TargetUrl;
            expireTitle = other.expireTitle;
            prizeType = other.prizeType;
            promoMainTip = other.promoMainTip;
        }
    }

    /**
     * Value equality over all 36 fields. Because the class is final, the instanceof test also
     * rules out subclasses.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        // Identity shortcut that skips the field-by-field comparison when an instance is compared
        // with itself.
        if (obj == this) {
            return true;
        }
        // This test also catches a null argument, since null is never an instance of any type, so
        // the call returns false instead of throwing.
        if (!(obj instanceof PrizeMerchantInfo)) {
            return false;
        }
        PrizeMerchantInfo o = (PrizeMerchantInfo) obj;
        // Compares fields in tag order through the base class's two-argument equals helper. The &&
        // chain stops at the first field that differs.
        if (equals(this.couponId, o.couponId) && equals(this.prizeAmount, o.prizeAmount) && equals(this.seedId, o.seedId) && equals(this.seedsAmount, o.seedsAmount) && equals(this.adLogo, o.adLogo) && equals(this.adName, o.adName) && equals(this.title, o.title) && equals(this.remark, o.remark) && equals(this.publicId, o.publicId) && equals(this.couponImgUrl, o.couponImgUrl) && equals(this.promoTip, o.promoTip) && equals(this.targetUrl, o.targetUrl) && equals(this.tmallTitle, o.tmallTitle) && equals(this.tmallUrl, o.tmallUrl) && equals(this.showMoreTitle, o.showMoreTitle) && equals(this.showMoreUrl, o.showMoreUrl) && equals(this.friendDesc, o.friendDesc) && equals(this.btn1Title, o.btn1Title) && equals(this.remark2, o.remark2) && equals(this.btn2Title, o.btn2Title) && equals(this.sharePropTitle, o.sharePropTitle) && equals(this.sharePropContent, o.sharePropContent) && equals(this.sharePropLogo, o.sharePropLogo) && equals(this.sharePropCampScene, o.sharePropCampScene) && equals(this.voucherTargetUrl, o.voucherTargetUrl) && equals(this.xiuxiuTargetUrl, o.xiuxiuTargetUrl) && equals(this.voucherTitle1, o.voucherTitle1) && equals(this.voucherTitle2, o.voucherTitle2) && equals(this.detailTargetUrl, o.detailTargetUrl) && equals(this.cardRedirectUrl, o.cardRedirectUrl) && equals(this.bizType, o.bizType) && equals(this.statusMsg, o.statusMsg) && equals(this.btn2TargetUrl, o.btn2TargetUrl) && equals(this.expireTitle, o.expireTitle) && equals(this.prizeType, o.prizeType) && equals(this.promoMainTip, o.promoMainTip)) {
            equal = true;
        }
        return equal;
    }

    /**
     * Builds the hash as a running base-37 polynomial over all 36 fields in tag order, treating a
     * null field as 0. The result is cached in the inherited hashCode field, and a cached 0 counts
     * as "not yet computed".
     */
    @Override
    public final int hashCode() {
        // Holds the last field's contribution. It starts at 0 so that a null promoMainTip adds
        // nothing.
        int lastFieldHash = 0;
        // Returns the cached value when one exists. A message whose combined hash really is 0 is
        // therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Reused for each field's hash in turn. A null field contributes 0, so null and an absent
        // field hash the same.
        int hashCode;
        if (this.couponId != null) {
            hashCode = this.couponId.hashCode();
        } else {
            hashCode = 0;
        }
        // Seeds the running value with the first field. Each later step adds the next field's hash
        // and then multiplies by 37. The arithmetic is int and wraps silently on overflow.
        result = hashCode * 37;
        if (this.prizeAmount != null) {
            hashCode = this.prizeAmount.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.seedId != null) {
            hashCode = this.seedId.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.seedsAmount != null) {
            hashCode = this.seedsAmount.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.adLogo != null) {
            hashCode = this.adLogo.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.adName != null) {
            hashCode = this.adName.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.remark != null) {
            hashCode = this.remark.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.publicId != null) {
            hashCode = this.publicId.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.couponImgUrl != null) {
            hashCode = this.couponImgUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.promoTip != null) {
            hashCode = this.promoTip.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.targetUrl != null) {
            hashCode = this.targetUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.tmallTitle != null) {
            hashCode = this.tmallTitle.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.tmallUrl != null) {
            hashCode = this.tmallUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.showMoreTitle != null) {
            hashCode = this.showMoreTitle.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.showMoreUrl != null) {
            hashCode = this.showMoreUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.friendDesc != null) {
            hashCode = this.friendDesc.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.btn1Title != null) {
            hashCode = this.btn1Title.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.remark2 != null) {
            hashCode = this.remark2.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.btn2Title != null) {
            hashCode = this.btn2Title.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.sharePropTitle != null) {
            hashCode = this.sharePropTitle.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.sharePropContent != null) {
            hashCode = this.sharePropContent.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.sharePropLogo != null) {
            hashCode = this.sharePropLogo.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.sharePropCampScene != null) {
            hashCode = this.sharePropCampScene.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.voucherTargetUrl != null) {
            hashCode = this.voucherTargetUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.xiuxiuTargetUrl != null) {
            hashCode = this.xiuxiuTargetUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.voucherTitle1 != null) {
            hashCode = this.voucherTitle1.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.voucherTitle2 != null) {
            hashCode = this.voucherTitle2.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.detailTargetUrl != null) {
            hashCode = this.detailTargetUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.cardRedirectUrl != null) {
            hashCode = this.cardRedirectUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.bizType != null) {
            hashCode = this.bizType.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.statusMsg != null) {
            hashCode = this.statusMsg.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.btn2TargetUrl != null) {
            hashCode = this.btn2TargetUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.expireTitle != null) {
            hashCode = this.expireTitle.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.prizeType != null) {
            hashCode = this.prizeType.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        // The last field is added without the trailing multiply. For example, if only promoMainTip
        // is set to "a" (String hash 97), every earlier step leaves 0, and the result is 0 + 97 =
        // 97.
        if (this.promoMainTip != null) {
            lastFieldHash = this.promoMainTip.hashCode();
        }
        result = result + lastFieldHash;
        // Caches the result, so later calls return it without walking the fields again.
        this.hashCode = result;
        return result;
    }

    /**
     * Sets the field that matches the given wire tag and returns this, so calls can be chained.
     * For example, tag 36 stores value into promoMainTip.
     */
    public final PrizeMerchantInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                // Each case casts value to String. A null value clears the field, while a
                // non-String object throws ClassCastException.
                this.couponId = (String) value;
                break;
            case 2:
                this.prizeAmount = (String) value;
                break;
            case 3:
                this.seedId = (String) value;
                break;
            case 4:
                this.seedsAmount = (String) value;
                break;
            case 5:
                this.adLogo = (String) value;
                break;
            case 6:
                this.adName = (String) value;
                break;
            case 7:
                this.title = (String) value;
                break;
            case 8:
                this.remark = (String) value;
                break;
            case 9:
                this.publicId = (String) value;
                break;
            case 10:
                this.couponImgUrl = (String) value;
                break;
            case 11:
                this.promoTip = (String) value;
                break;
            case 12:
                this.targetUrl = (String) value;
                break;
            case 13:
                this.tmallTitle = (String) value;
                break;
            case 14:
                this.tmallUrl = (String) value;
                break;
            case 15:
                this.showMoreTitle = (String) value;
                break;
            case 16:
                this.showMoreUrl = (String) value;
                break;
            case 17:
                this.friendDesc = (String) value;
                break;
            case 18:
                this.btn1Title = (String) value;
                break;
            case 19:
                this.remark2 = (String) value;
                break;
            case 20:
                this.btn2Title = (String) value;
                break;
            case 21:
                this.sharePropTitle = (String) value;
                break;
            case 22:
                this.sharePropContent = (String) value;
                break;
            case 23:
                this.sharePropLogo = (String) value;
                break;
            case 24:
                this.sharePropCampScene = (String) value;
                break;
            case 25:
                this.voucherTargetUrl = (String) value;
                break;
            case 26:
                this.xiuxiuTargetUrl = (String) value;
                break;
            case 27:
                this.voucherTitle1 = (String) value;
                break;
            case 28:
                this.voucherTitle2 = (String) value;
                break;
            case 29:
                this.detailTargetUrl = (String) value;
                break;
            case 30:
                this.cardRedirectUrl = (String) value;
                break;
            case 31:
                this.bizType = (String) value;
                break;
            case 32:
                this.statusMsg = (String) value;
                break;
            case 33:
                this.btn2TargetUrl = (String) value;
                break;
            case 34:
                this.expireTitle = (String) value;
                break;
            case 35:
                this.prizeType = (String) value;
                break;
            case 36:
                this.promoMainTip = (String) value;
                break;
            // Tags outside 1 to 36 are ignored, and the message is left unchanged.
            default:
                break;
        }
        // Returns the same instance, not a copy.
        return this;
    }
}

/*
 * Holds one decoded Wire protobuf message made of 27 string display values (flags, states, titles,
 * button texts, links, amounts, promo lines) plus one O2OMap extension entry. Fields are filled
 * one at a time through fillTagValue by protobuf field number, or copied from another instance by
 * the copy constructor. equals and hashCode both walk all 28 fields in the same order. hashCode
 * caches its result in the hashCode field inherited from Message, so every field should be set
 * before the hash is first read.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

/**
 * 全民经商详情
 * 
 */
public final class O2OEveryoneShopDetail extends Message {

    /**
     * Empty-string defaults for the string fields; the fields are not initialised from them, so a
     * fresh instance holds null in every field.
     */
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_BACKGROUNDIMGURL = "";
    public static final String DEFAULT_BUTTON = "";
    public static final String DEFAULT_BUTTONURL = "";
    public static final String DEFAULT_COLLECTNUMBER = "";
    public static final String DEFAULT_COLLECTSHOW = "";
    public static final String DEFAULT_COLLECTSTATE = "";
    public static final String DEFAULT_COLLECTSUCCESSBUTTON = "";
    public static final String DEFAULT_COLLECTTITLE = "";
    public static final String DEFAULT_CONFIRMCOLLECTBUTTON = "";
    public static final String DEFAULT_CONFIRMTIP = "";
    public static final String DEFAULT_OPENSHOPRULE1NAME = "";
    public static final String DEFAULT_OPENSHOPRULE1URL = "";
    public static final String DEFAULT_OPENSHOPRULE2NAME = "";
    public static final String DEFAULT_OPENSHOPRULE2URL = "";
    public static final String DEFAULT_OPENSHOPRULETITLE = "";
    public static final String DEFAULT_OPENSHOPRULEURL = "";
    public static final String DEFAULT_OPENSHOW = "";
    public static final String DEFAULT_PROMODETAIL = "";
    public static final String DEFAULT_PROMODETAILURL = "";
    public static final String DEFAULT_PROMOINFO1 = "";
    public static final String DEFAULT_PROMOINFO2 = "";
    public static final String DEFAULT_QUERYCOLLECTBUTTON = "";
    public static final String DEFAULT_SHOPSTATE = "";
    public static final String DEFAULT_TOTALBONUSAMOUNT = "";
    public static final String DEFAULT_USEROPENSHOP = "";
    public static final String DEFAULT_USEROPENSHOPURL = "";
    /**
     * Protobuf field numbers, listed alphabetically rather than by number; together they cover 1
     * to 28 with no gaps, and each has a matching case in fillTagValue.
     */
    public static final int TAG_AMOUNT = 3;
    public static final int TAG_BACKGROUNDIMGURL = 4;
    public static final int TAG_BUTTON = 8;
    public static final int TAG_BUTTONURL = 9;
    public static final int TAG_COLLECTNUMBER = 17;
    public static final int TAG_COLLECTSHOW = 2;
    public static final int TAG_COLLECTSTATE = 23;
    public static final int TAG_COLLECTSUCCESSBUTTON = 26;
    public static final int TAG_COLLECTTITLE = 16;
    public static final int TAG_CONFIRMCOLLECTBUTTON = 25;
    public static final int TAG_CONFIRMTIP = 24;
    /**
     * Tag 28 is the only non-string field, which is why it has no DEFAULT_ constant.
     */
    public static final int TAG_EXTINFO = 28;
    public static final int TAG_OPENSHOPRULE1NAME = 12;
    public static final int TAG_OPENSHOPRULE1URL = 13;
    public static final int TAG_OPENSHOPRULE2NAME = 14;
    public static final int TAG_OPENSHOPRULE2URL = 15;
    public static final int TAG_OPENSHOPRULETITLE = 6;
    public static final int TAG_OPENSHOPRULEURL = 7;
    public static final int TAG_OPENSHOW = 1;
    public static final int TAG_PROMODETAIL = 21;
    public static final int TAG_PROMODETAILURL = 22;
    public static final int TAG_PROMOINFO1 = 19;
    public static final int TAG_PROMOINFO2 = 20;
    public static final int TAG_QUERYCOLLECTBUTTON = 27;
    public static final int TAG_SHOPSTATE = 5;
    public static final int TAG_TOTALBONUSAMOUNT = 18;
    public static final int TAG_USEROPENSHOP = 10;
    public static final int TAG_USEROPENSHOPURL = 11;

    /**
     * Public and mutable; each stays null until set by fillTagValue, the copy constructor or
     * direct assignment.
     */
    public String amount;
    public String backgroundImgUrl;
    public String button;
    public String buttonUrl;
    public String collectNumber;
    public String collectShow;
    public String collectState;
    public String collectSuccessButton;
    public String collectTitle;
    public String confirmCollectButton;
    public String confirmTip;
    /**
     * A single O2OMap, so this field carries exactly one key/value pair, not a list of them.
     */
    public O2OMap extInfo;
    public String openShopRule1Name;
    public String openShopRule1Url;
    public String openShopRule2Name;
    public String openShopRule2Url;
    public String openShopRuleTitle;
    public String openShopRuleUrl;
    public String openShow;
    public String promoDetail;
    public String promoDetailUrl;
    public String promoInfo1;
    public String promoInfo2;
    public String queryCollectButton;
    public String shopState;
    public String totalBonusAmount;
    public String userOpenShop;
    public String userOpenShopUrl;

    /**
     * Leaves all 28 fields null; the usual start before a series of fillTagValue calls.
     */
    public O2OEveryoneShopDetail() {
    }

    /**
     * Copies field references one by one, so the copy shares the same String and O2OMap instances
     * as the source; a null argument gives an all-null message. The cached hashCode is not copied,
     * so the copy computes its own.
     */
    public O2OEveryoneShopDetail(O2OEveryoneShopDetail detail) {
        super();
        if (detail != null) {
            this.openShow = detail.openShow;
            this.collectShow = detail.collectShow;
            this.amount = detail.amount;
            this.backgroundImgUrl = detail.backgroundImgUrl;
            this.shopState = detail.shopState;
            this.openShopRuleTitle = detail.openShopRuleTitle;
            this.openShopRuleUrl = detail.openShopRuleUrl;
            this.button = detail.button;
            this.buttonUrl = detail.buttonUrl;
            this.userOpenShop = detail.userOpenShop;
            this.userOpenShopUrl = detail.userOpenShopUrl;
            this.openShopRule1Name = detail.openShopRule1Name;
            this.openShopRule1Url = detail.openShopRule1Url;
            this.openShopRule2Name = detail.openShopRule2Name;
            this.openShopRule2Url = detail.openShopRule2Url;
            this.collectTitle = detail.collectTitle;
            this.collectNumber = detail.collectNumber;
            this.totalBonusAmount = detail.totalBonusAmount;
            this.promoInfo1 = detail.promoInfo1;
            this.promoInfo2 = detail.promoInfo2;
            this.promoDetail = detail.promoDetail;
            this.promoDetailUrl = detail.promoDetailUrl;
            this.collectState = detail.collectState;
            this.confirmTip = detail.confirmTip;
            this.confirmCollectButton = detail.confirmCollectButton;
            this.collectSuccessButton = detail.collectSuccessButton;
            this.queryCollectButton = detail.queryCollectButton;
            // Shared reference: changing extInfo's key or val through either object shows in both
            // and also changes both objects' equality.
            this.extInfo = detail.extInfo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut that skips the 28 field comparisons.
        if (obj == this) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false here.
        if (!(obj instanceof O2OEveryoneShopDetail)) {
            return false;
        }
        O2OEveryoneShopDetail detail = (O2OEveryoneShopDetail)obj;
        // Each pair goes through Message's two-argument equals helper, and && stops at the first
        // mismatch. The field order matches hashCode; adding a field means updating equals,
        // hashCode, fillTagValue and the copy constructor together.
        return (((((((((((((((((((((((((((equals(this.openShow, detail.openShow)) && (equals(this.collectShow, detail.collectShow))) && (equals(this.amount,
            detail.amount))) && (equals(this.backgroundImgUrl, detail.backgroundImgUrl))) && (equals(this.shopState,
            detail.shopState))) && (equals(this.openShopRuleTitle, detail.openShopRuleTitle))) && (equals(this.openShopRuleUrl,
            detail.openShopRuleUrl))) && (equals(this.button, detail.button))) && (equals(this.buttonUrl,
            detail.buttonUrl))) && (equals(this.userOpenShop, detail.userOpenShop))) && (equals(this.userOpenShopUrl,
            detail.userOpenShopUrl))) && (equals(this.openShopRule1Name, detail.openShopRule1Name))) && (equals(this.openShopRule1Url,
            detail.openShopRule1Url))) && (equals(this.openShopRule2Name, detail.openShopRule2Name))) && (equals(this.openShopRule2Url,
            detail.openShopRule2Url))) && (equals(this.collectTitle, detail.collectTitle))) && (equals(this.collectNumber,
            detail.collectNumber))) && (equals(this.totalBonusAmount, detail.totalBonusAmount))) && (equals(this.promoInfo1,
            detail.promoInfo1))) && (equals(this.promoInfo2, detail.promoInfo2))) && (equals(this.promoDetail,
            detail.promoDetail))) && (equals(this.promoDetailUrl, detail.promoDetailUrl))) && (equals(this.collectState,
            detail.collectState))) && (equals(this.confirmTip, detail.confirmTip))) && (equals(this.confirmCollectButton,
            detail.confirmCollectButton))) && (equals(this.collectSuccessButton, detail.collectSuccessButton))) && (equals(this.queryCollectButton,
            detail.queryCollectButton))) && (equals(this.extInfo, detail.extInfo));
    }

    /**
     * Stores obj in the field whose tag is i and returns this so calls can be chained; for
     * example, fillTagValue(18, "12.00") sets totalBonusAmount. A tag outside 1 to 28 changes
     * nothing, a null obj clears the field, and an obj of the wrong type throws
     * ClassCastException. The cached hash is not reset here, so fill fields before calling
     * hashCode.
     */
    public final O2OEveryoneShopDetail fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.openShow = ((String)obj);
                break;
            case 2:
                this.collectShow = ((String)obj);
                break;
            case 3:
                this.amount = ((String)obj);
                break;
            case 4:
                this.backgroundImgUrl = ((String)obj);
                break;
            case 5:
                this.shopState = ((String)obj);
                break;
            case 6:
                this.openShopRuleTitle = ((String)obj);
                break;
            case 7:
                this.openShopRuleUrl = ((String)obj);
                break;
            case 8:
                this.button = ((String)obj);
                break;
            case 9:
                this.buttonUrl = ((String)obj);
                break;
            case 10:
                this.userOpenShop = ((String)obj);
                break;
            case 11:
                this.userOpenShopUrl = ((String)obj);
                break;
            case 12:
                this.openShopRule1Name = ((String)obj);
                break;
            case 13:
                this.openShopRule1Url = ((String)obj);
                break;
            case 14:
                this.openShopRule2Name = ((String)obj);
                break;
            case 15:
                this.openShopRule2Url = ((String)obj);
                break;
            case 16:
                this.collectTitle = ((String)obj);
                break;
            case 17:
                this.collectNumber = ((String)obj);
                break;
            case 18:
                this.totalBonusAmount = ((String)obj);
                break;
            case 19:
                this.promoInfo1 = ((String)obj);
                break;
            case 20:
                this.promoInfo2 = ((String)obj);
                break;
            case 21:
                this.promoDetail = ((String)obj);
                break;
            case 22:
                this.promoDetailUrl = ((String)obj);
                break;
            case 23:
                this.collectState = ((String)obj);
                break;
            case 24:
                this.confirmTip = ((String)obj);
                break;
            case 25:
                this.confirmCollectButton = ((String)obj);
                break;
            case 26:
                this.collectSuccessButton = ((String)obj);
                break;
            case 27:
                this.queryCollectButton = ((String)obj);
                break;
            // The only case that expects an O2OMap rather than a String.
            case 28:
                this.extInfo = ((O2OMap)obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as "not computed yet". A message whose fields hash to 0, such
        // as an all-null one, is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The first field seeds the result; each later field multiplies the running value by 37
        // and adds its own hash, with null counting as 0 and int overflow wrapping. Order matters:
        // openShow "1" and collectShow "2" give 49*37+50 = 1863 after two steps, but swapped they
        // give 50*37+49 = 1899.
        result = this.openShow != null ? this.openShow.hashCode() : 0;
        result = result * 37 + (this.collectShow != null ? this.collectShow.hashCode() : 0);
        result = result * 37 + (this.amount != null ? this.amount.hashCode() : 0);
        result = result * 37 + (this.backgroundImgUrl != null ? this.backgroundImgUrl.hashCode() : 0);
        result = result * 37 + (this.shopState != null ? this.shopState.hashCode() : 0);
        result = result * 37 + (this.openShopRuleTitle != null ? this.openShopRuleTitle.hashCode() : 0);
        result = result * 37 + (this.openShopRuleUrl != null ? this.openShopRuleUrl.hashCode() : 0);
        result = result * 37 + (this.button != null ? this.button.hashCode() : 0);
        result = result * 37 + (this.buttonUrl != null ? this.buttonUrl.hashCode() : 0);
        result = result * 37 + (this.userOpenShop != null ? this.userOpenShop.hashCode() : 0);
        result = result * 37 + (this.userOpenShopUrl != null ? this.userOpenShopUrl.hashCode() : 0);
        result = result * 37 + (this.openShopRule1Name != null ? this.openShopRule1Name.hashCode() : 0);
        result = result * 37 + (this.openShopRule1Url != null ? this.openShopRule1Url.hashCode() : 0);
        result = result * 37 + (this.openShopRule2Name != null ? this.openShopRule2Name.hashCode() : 0);
        result = result * 37 + (this.openShopRule2Url != null ? this.openShopRule2Url.hashCode() : 0);
        result = result * 37 + (this.collectTitle != null ? this.collectTitle.hashCode() : 0);
        result = result * 37 + (this.collectNumber != null ? this.collectNumber.hashCode() : 0);
        result = result * 37 + (this.totalBonusAmount != null ? this.totalBonusAmount.hashCode() : 0);
        result = result * 37 + (this.promoInfo1 != null ? this.promoInfo1.hashCode() : 0);
        result = result * 37 + (this.promoInfo2 != null ? this.promoInfo2.hashCode() : 0);
        result = result * 37 + (this.promoDetail != null ? this.promoDetail.hashCode() : 0);
        result = result * 37 + (this.promoDetailUrl != null ? this.promoDetailUrl.hashCode() : 0);
        result = result * 37 + (this.collectState != null ? this.collectState.hashCode() : 0);
        result = result * 37 + (this.confirmTip != null ? this.confirmTip.hashCode() : 0);
        result = result * 37 + (this.confirmCollectButton != null ? this.confirmCollectButton.hashCode() : 0);
        result = result * 37 + (this.collectSuccessButton != null ? this.collectSuccessButton.hashCode() : 0);
        result = result * 37 + (this.queryCollectButton != null ? this.queryCollectButton.hashCode() : 0);
        result = result * 37 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
        // Cache the result so later calls return it at once.
        this.hashCode = result;
        return result;
    }
}

/*
 * Carries the same home-page module record as WealthHomeModuleInfoV99, plus hiddenStr on tag 15, a
 * string held beside the Boolean hidden on tag 8. Decoding fills fields through fillTagValue,
 * which maps tags 6 to 15 in step with the TAG_ constants and ProtoField annotations. equals and
 * hashCode both cover all ten fields. hashCode caches its result in the inherited hashCode field,
 * which fillTagValue never resets, so set fields before hashing.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.biz.service.gw.result.home.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WealthHomeModuleInfoV99PB extends Message {
    /**
     * No constructor assigns these DEFAULT_ values; fields stay null until a copy or fillTagValue
     * sets them.
     */
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_ASSETAMOUNT = "";
    public static final Boolean DEFAULT_HIDDEN = Boolean.valueOf(false);
    public static final String DEFAULT_HIDDENSTR = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_MAININFO = "";
    public static final String DEFAULT_SECONDARYINFO = "";
    public static final Boolean DEFAULT_USECACHE = Boolean.valueOf(false);
    public static final String DEFAULT_WIDGETID = "";
    public static final int TAG_APPID = 7;
    public static final int TAG_ASSETAMOUNT = 13;
    public static final int TAG_EXTINFOS = 14;
    public static final int TAG_HIDDEN = 8;
    public static final int TAG_HIDDENSTR = 15;
    public static final int TAG_JUMPURL = 12;
    public static final int TAG_MAININFO = 10;
    public static final int TAG_SECONDARYINFO = 11;
    public static final int TAG_USECACHE = 9;
    public static final int TAG_WIDGETID = 6;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String appId;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public String assetAmount;
    /**
     * Has no Datatype, so the annotation's default for a nested message applies.
     */
    @ProtoField(tag = 14)
    public MapStringString extInfos;
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public Boolean hidden;
    /**
     * Nothing in this class links hiddenStr to hidden: setting one leaves the other untouched, and
     * equals compares them separately.
     */
    @ProtoField(tag = 15, type = Datatype.STRING)
    public String hiddenStr;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public String jumpUrl;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String mainInfo;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String secondaryInfo;
    @ProtoField(tag = 9, type = Datatype.BOOL)
    public Boolean useCache;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String widgetId;

    public WealthHomeModuleInfoV99PB() {
    }

    /**
     * Shallow copy of all ten fields, so extInfos is the same object in both messages; a null
     * argument leaves every field null.
     */
    public WealthHomeModuleInfoV99PB(WealthHomeModuleInfoV99PB other) {
        super();
        if (other != null) {
            this.widgetId = other.widgetId;
            this.appId = other.appId;
            this.hidden = other.hidden;
            this.useCache = other.useCache;
            this.mainInfo = other.mainInfo;
            this.secondaryInfo = other.secondaryInfo;
            this.jumpUrl = other.jumpUrl;
            this.assetAmount = other.assetAmount;
            this.extInfos = other.extInfos;
            // Copies hiddenStr as well; dropping this line would make a copy unequal to its source
            // whenever hiddenStr is set.
            this.hiddenStr = other.hiddenStr;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Because of the class check, a WealthHomeModuleInfoV99 with matching shared fields is
        // never equal to this message.
        if (!(obj instanceof WealthHomeModuleInfoV99PB)) {
            return false;
        }
        WealthHomeModuleInfoV99PB wealthHomeModuleInfoV99PB = (WealthHomeModuleInfoV99PB) obj;
        // Compares the ten fields in the same order hashCode mixes them, using the inherited
        // null-tolerant two-argument helper.
        if (!equals(this.widgetId, wealthHomeModuleInfoV99PB.widgetId) || !equals(this.appId, wealthHomeModuleInfoV99PB.appId) || !equals(this.hidden, wealthHomeModuleInfoV99PB.hidden) || !equals(this.useCache, wealthHomeModuleInfoV99PB.useCache) || !equals(this.mainInfo, wealthHomeModuleInfoV99PB.mainInfo) || !equals(this.secondaryInfo, wealthHomeModuleInfoV99PB.secondaryInfo) || !equals(this.jumpUrl, wealthHomeModuleInfoV99PB.jumpUrl) || !equals(this.assetAmount, wealthHomeModuleInfoV99PB.assetAmount) || !equals(this.extInfos, wealthHomeModuleInfoV99PB.extInfos) || !equals(this.hiddenStr, wealthHomeModuleInfoV99PB.hiddenStr)) {
            return false;
        }
        return true;
    }

    /**
     * Assigns the field for a wire tag and returns this. Unknown tags match no case and change
     * nothing, and a value of the wrong type fails with ClassCastException at the cast.
     */
    public final WealthHomeModuleInfoV99PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.widgetId = (String) value;
                break;
            case 7:
                this.appId = (String) value;
                break;
            case 8:
                this.hidden = (Boolean) value;
                break;
            case 9:
                this.useCache = (Boolean) value;
                break;
            case 10:
                this.mainInfo = (String) value;
                break;
            case 11:
                this.secondaryInfo = (String) value;
                break;
            case 12:
                this.jumpUrl = (String) value;
                break;
            case 13:
                this.assetAmount = (String) value;
                break;
            case 14:
                this.extInfos = (MapStringString) value;
                break;
            // Tag 15 is the only case that WealthHomeModuleInfoV99 has no counterpart for.
            case 15:
                this.hiddenStr = (String) value;
                break;
        }
        // The cached hashCode is not cleared here, so a hash computed before this call stays
        // stale.
        return this;
    }

    public final int hashCode() {
        // A cached 0 cannot be told apart from "not computed", so an all-null message is rehashed
        // on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // Starts the running*37+next fold. With widgetId null and appId "a" (hash 97) this gives
        // 97, and each of the eight later fields multiplies by 37 before adding its own hash, or 0
        // when null.
        int hashCode = ((this.widgetId != null ? this.widgetId.hashCode() : 0) * 37) + (this.appId != null ? this.appId.hashCode() : 0);
        if (this.hidden != null) {
            i = this.hidden.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.useCache != null) {
            i = this.useCache.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.mainInfo != null) {
            i = this.mainInfo.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.secondaryInfo != null) {
            i = this.secondaryInfo.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.jumpUrl != null) {
            i = this.jumpUrl.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.assetAmount != null) {
            i = this.assetAmount.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        // Unlike the sibling class, extInfos uses the same if/else pattern as the other fields, so
        // adding another field only needs one more block before the final fold.
        if (this.extInfos != null) {
            i = this.extInfos.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode * 37) + i;
        if (this.hiddenStr != null) {
            i = this.hiddenStr.hashCode();
        } else {
            i = 0;
        }
        // hiddenStr is folded in last; the result is stored in the inherited cache and also
        // returned.
        i = (hashCode * 37) + i;
        this.hashCode = i;
        return i;
    }
}

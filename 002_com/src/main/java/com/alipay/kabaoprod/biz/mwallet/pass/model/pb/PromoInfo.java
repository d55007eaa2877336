/*
 * Holds six string values of a Wire message, tagged 1 to 6, as public mutable fields. They are set
 * through fillTagValue or copied from another instance. equals compares all six fields in tag
 * order, and hashCode combines them in the same order, keeping the result in the inherited
 * hashCode field after the first call.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PromoInfo extends Message {
    /**
     * Neither constructor applies these DEFAULT_ values, so unset fields are null.
     */
    public static final String DEFAULT_GUIDEINFO = "";
    public static final String DEFAULT_GUIDEINFOCOLOR = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TITLECOLOR = "";
    /**
     * Each TAG_ number is the case label that fillTagValue uses for the matching field.
     */
    public static final int TAG_GUIDEINFO = 4;
    public static final int TAG_GUIDEINFOCOLOR = 5;
    public static final int TAG_ICON = 1;
    public static final int TAG_JUMPURL = 6;
    public static final int TAG_TITLE = 2;
    public static final int TAG_TITLECOLOR = 3;
    public String guideInfo;
    public String guideInfoColor;
    public String icon;
    public String jumpUrl;
    public String title;
    public String titleColor;

    public PromoInfo() {
    }

    public PromoInfo(PromoInfo promoinfo) {
        super();
        // A null source gives an object with all fields null. Every field is a String and is
        // copied by reference.
        if (promoinfo != null) {
            this.icon = promoinfo.icon;
            this.title = promoinfo.title;
            this.titleColor = promoinfo.titleColor;
            this.guideInfo = promoinfo.guideInfo;
            this.guideInfoColor = promoinfo.guideInfoColor;
            this.jumpUrl = promoinfo.jumpUrl;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof returns false for null, and the class is final, so only another PromoInfo is
        // compared field by field.
        if (!(object instanceof PromoInfo)) {
            return false;
        }
        PromoInfo promoinfo = (PromoInfo) object;
        // Equality requires all six strings to match, and the check stops at the first field that
        // differs.
        return equals(this.icon, promoinfo.icon) && equals(this.title, promoinfo.title) && equals(this.titleColor, promoinfo.titleColor) && equals(this.guideInfo, promoinfo.guideInfo) && equals(this.guideInfoColor, promoinfo.guideInfoColor) && equals(this.jumpUrl, promoinfo.jumpUrl);
    }

    /**
     * Stores obj in the field chosen by tag and returns this. Tags outside 1 to 6 are ignored, and
     * a non-String obj throws ClassCastException.
     */
    public final PromoInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.icon = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                this.titleColor = (String) obj;
                break;
            case 4:
                this.guideInfo = (String) obj;
                break;
            case 5:
                this.guideInfoColor = (String) obj;
                break;
            case 6:
                this.jumpUrl = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // 0 means not computed. A PromoInfo whose fields are all null hashes to 0 and is
        // recomputed on every call. A field written after the first call leaves the stale cached
        // value in place.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            if (this.icon != null) {
                hashCode2 = this.icon.hashCode();
            } else {
                hashCode2 = 0;
            }
            // The running total is multiplied by 37 before each following field is added. If only
            // icon is set, with hash I, the result is I*37^5. If only jumpUrl is set, the result
            // is just its own hash, because the last field is added without a multiplication.
            hashCode = hashCode2 * 37;
            if (this.title != null) {
                hashCode3 = this.title.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode = (hashCode + hashCode3) * 37;
            if (this.titleColor != null) {
                hashCode4 = this.titleColor.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode = (hashCode + hashCode4) * 37;
            if (this.guideInfo != null) {
                hashCode5 = this.guideInfo.hashCode();
            } else {
                hashCode5 = 0;
            }
            hashCode = (hashCode + hashCode5) * 37;
            if (this.guideInfoColor != null) {
                hashCode6 = this.guideInfoColor.hashCode();
            } else {
                hashCode6 = 0;
            }
            hashCode = (hashCode + hashCode6) * 37;
            // hashCode4 is reused for jumpUrl; the titleColor hash it held is already part of the
            // total.
            if (this.jumpUrl != null) {
                hashCode4 = this.jumpUrl.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode = hashCode4 + hashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

/*
 * Holds eight string values of a Wire message, each tagged 1 to 8, as public mutable fields.
 * Values come in through fillTagValue one tag at a time or through the copy constructor. equals
 * and hashCode both use all eight fields in tag order, so passId alone does not decide equality.
 * The hash is stored in the inherited hashCode field on first use, so the fields should be
 * complete before the object is hashed or used as a key.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class RedMindInfo extends Message {
    /**
     * Field names such as bgColore and useLimite match these constant names, and the constructors
     * here do not apply the DEFAULT_ values.
     */
    public static final String DEFAULT_BGCOLORE = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_LOGOTEXT = "";
    public static final String DEFAULT_PASSDETAILURL = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SECONDLOGOTEXT = "";
    public static final String DEFAULT_USELIMITE = "";
    public static final String DEFAULT_VALIDTEXT = "";
    /**
     * Each TAG_ number equals the case label in fillTagValue for its field. Editing one side only
     * sends values to the wrong field or drops them.
     */
    public static final int TAG_BGCOLORE = 6;
    public static final int TAG_LOGO = 2;
    public static final int TAG_LOGOTEXT = 3;
    public static final int TAG_PASSDETAILURL = 7;
    public static final int TAG_PASSID = 1;
    public static final int TAG_SECONDLOGOTEXT = 4;
    public static final int TAG_USELIMITE = 8;
    public static final int TAG_VALIDTEXT = 5;
    public String bgColore;
    public String logo;
    public String logoText;
    public String passDetailUrl;
    public String passId;
    public String secondLogoText;
    public String useLimite;
    public String validText;

    public RedMindInfo() {
    }

    public RedMindInfo(RedMindInfo redmindinfo) {
        super();
        // A null source leaves all eight fields null. The strings are copied by reference.
        if (redmindinfo != null) {
            this.passId = redmindinfo.passId;
            this.logo = redmindinfo.logo;
            this.logoText = redmindinfo.logoText;
            this.secondLogoText = redmindinfo.secondLogoText;
            this.validText = redmindinfo.validText;
            this.bgColore = redmindinfo.bgColore;
            this.passDetailUrl = redmindinfo.passDetailUrl;
            this.useLimite = redmindinfo.useLimite;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof also handles null, and because the class is final, only a RedMindInfo is
        // compared.
        if (!(object instanceof RedMindInfo)) {
            return false;
        }
        RedMindInfo redmindinfo = (RedMindInfo) object;
        // All eight fields must match. Two objects with the same passId but a different validText,
        // for example, are not equal.
        return equals(this.passId, redmindinfo.passId) && equals(this.logo, redmindinfo.logo) && equals(this.logoText, redmindinfo.logoText) && equals(this.secondLogoText, redmindinfo.secondLogoText) && equals(this.validText, redmindinfo.validText) && equals(this.bgColore, redmindinfo.bgColore) && equals(this.passDetailUrl, redmindinfo.passDetailUrl) && equals(this.useLimite, redmindinfo.useLimite);
    }

    /**
     * Returns this so calls can be chained. A tag outside 1 to 8 leaves the object untouched, and
     * a value that is not a String throws ClassCastException.
     */
    public final RedMindInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.passId = (String) obj;
                break;
            case 2:
                this.logo = (String) obj;
                break;
            case 3:
                this.logoText = (String) obj;
                break;
            case 4:
                this.secondLogoText = (String) obj;
                break;
            case 5:
                this.validText = (String) obj;
                break;
            case 6:
                this.bgColore = (String) obj;
                break;
            case 7:
                this.passDetailUrl = (String) obj;
                break;
            case 8:
                this.useLimite = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A cached 0 is treated as not computed. With every field null the result is 0, so such an
        // object hashes again on every call. Writes after the first call do not update the cache.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            int hashCode7;
            int hashCode8;
            if (this.passId != null) {
                hashCode2 = this.passId.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Every field before the last is multiplied by 37 once per later field. If only passId
            // is set, with hash P, the result is P*37^7 with int wraparound, because P is
            // multiplied at passId and again at logo, logoText, secondLogoText, validText,
            // bgColore and passDetailUrl.
            hashCode = hashCode2 * 37;
            if (this.logo != null) {
                hashCode3 = this.logo.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode = (hashCode + hashCode3) * 37;
            if (this.logoText != null) {
                hashCode4 = this.logoText.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode = (hashCode + hashCode4) * 37;
            if (this.secondLogoText != null) {
                hashCode5 = this.secondLogoText.hashCode();
            } else {
                hashCode5 = 0;
            }
            hashCode = (hashCode + hashCode5) * 37;
            if (this.validText != null) {
                hashCode6 = this.validText.hashCode();
            } else {
                hashCode6 = 0;
            }
            hashCode = (hashCode + hashCode6) * 37;
            if (this.bgColore != null) {
                hashCode7 = this.bgColore.hashCode();
            } else {
                hashCode7 = 0;
            }
            hashCode = (hashCode + hashCode7) * 37;
            if (this.passDetailUrl != null) {
                hashCode8 = this.passDetailUrl.hashCode();
            } else {
                hashCode8 = 0;
            }
            hashCode = (hashCode + hashCode8) * 37;
            if (this.useLimite != null) {
                // hashCode2 is reused for useLimite; the passId hash it first held was folded in
                // at the start.
                hashCode2 = this.useLimite.hashCode();
            } else {
                hashCode2 = 0;
            }
            // useLimite, as the last field, is added without a final multiplication by 37.
            hashCode = hashCode + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

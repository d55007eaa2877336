/*
 * Holds a passId and a shopUrl string as a message set by tags 1 and 2 through fillTagValue. It
 * has a field-by-field copy constructor, pairwise equality, and a hash cached in the inherited
 * hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class KBShopInfo extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SHOPURL = "";
    public static final int TAG_PASSID = 1;
    public static final int TAG_SHOPURL = 2;
    public String passId;
    public String shopUrl;

    public KBShopInfo() {
    }

    public KBShopInfo(KBShopInfo kBShopInfo) {
        super();
        if (kBShopInfo != null) {
            this.passId = kBShopInfo.passId;
            this.shopUrl = kBShopInfo.shopUrl;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KBShopInfo)) {
            return false;
        }
        KBShopInfo kBShopInfo = (KBShopInfo) obj;
        return equals(this.passId, kBShopInfo.passId) && equals(this.shopUrl, kBShopInfo.shopUrl);
    }

    /**
     * Stores obj in passId for tag 1 or in shopUrl for tag 2 after a String cast, then returns
     * this; other tags are ignored.
     */
    public final KBShopInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.passId = (String) obj;
                break;
            case 2:
                this.shopUrl = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Returns passId's hash * 37 + shopUrl's hash, using 0 for nulls. With only shopUrl set to "a"
     * the result is 97. An all-null instance hashes to 0, which is never treated as cached.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.passId;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 37;
        String str2 = this.shopUrl;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i3 = hashCode + i2;
        this.hashCode = i3;
        return i3;
    }
}

/*
 * Wire message with three nullable strings, title, subTile and jumpUrl, on tags 1 to 3. It follows
 * the voucher instance pattern: fillTagValue sets one field by tag and returns this, the copy
 * constructor copies references, and equals and hashCode cover all three fields in tag order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OVoucherSubInfo extends Message {
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_SUBTILE = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_JUMPURL = 3;
    public static final int TAG_SUBTILE = 2;
    public static final int TAG_TITLE = 1;
    public String jumpUrl;
    public String subTile;
    public String title;

    public O2OVoucherSubInfo(O2OVoucherSubInfo o2OVoucherSubInfo) {
        super();
        if (o2OVoucherSubInfo != null) {
            this.title = o2OVoucherSubInfo.title;
            this.subTile = o2OVoucherSubInfo.subTile;
            this.jumpUrl = o2OVoucherSubInfo.jumpUrl;
        }
    }

    public O2OVoucherSubInfo() {
    }

    /**
     * Tags other than 1 to 3 leave the object unchanged.
     */
    public final O2OVoucherSubInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.title = (String) obj;
                break;
            case 2:
                this.subTile = (String) obj;
                break;
            case 3:
                this.jumpUrl = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OVoucherSubInfo)) {
            return false;
        }
        O2OVoucherSubInfo o2OVoucherSubInfo = (O2OVoucherSubInfo) obj;
        return equals((Object) this.title, (Object) o2OVoucherSubInfo.title) && equals((Object) this.subTile, (Object) o2OVoucherSubInfo.subTile) && equals((Object) this.jumpUrl, (Object) o2OVoucherSubInfo.jumpUrl);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: title "a" (hash 97) with the others null gives (97 * 37 + 0) * 37 + 0 =
            // 132793. All three null gives 0, which the cache treats as unset, so it is recomputed
            // on each call.
            hashCode = ((((this.title != null ? this.title.hashCode() : 0) * 37) + (this.subTile != null ? this.subTile.hashCode() : 0)) * 37) + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

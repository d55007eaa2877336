/*
 * Carries a shop service's type, display name and logo URL as three nullable string fields of a
 * Wire message, each with a tag number that fillTagValue switches on. equals and hashCode cover
 * all three fields, and a nonzero hash is cached in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class ShopServicePB extends Message {

    public static final String DEFAULT_TYPE = "";

    public static final String DEFAULT_SHOWNAME = "";

    public static final String DEFAULT_LOGOURL = "";

    public static final int TAG_TYPE = 1;

    public static final int TAG_SHOWNAME = 2;

    public static final int TAG_LOGOURL = 3;

    public String type;

    public String showName;

    public String logoUrl;

    public ShopServicePB() {
    }

    public ShopServicePB(ShopServicePB other) {
        super();
        // A null source gives an instance whose three fields stay null.
        if (other == null)
            return;
        this.type = other.type;
        this.showName = other.showName;
        this.logoUrl = other.logoUrl;
    }

    /**
     *
     * @return
     *     equal return true, else return false
     */
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ShopServicePB))
            return false;
        ShopServicePB o1 = (ShopServicePB) o;
        if (equals(type, o1.type) && equals(showName, o1.showName) && equals(logoUrl, o1.logoUrl));
        else return false;
        return true;
    }

    public final ShopServicePB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                // Each case matches a TAG_ constant. Other tags are ignored, and this is returned
                // so calls can be chained.
                type = ((String) value);
                break;
            case 2:
                showName = ((String) value);
                break;
            case 3:
                logoUrl = ((String) value);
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
        // Zero means not yet computed. When all three fields are null the sum is 0, so nothing is
        // cached and the hash is recomputed on each call. A field changed after a nonzero hash is
        // cached is not reflected.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = (result*37+((type != null)?type .hashCode():0));
            result = (result*37+((showName != null)?showName .hashCode():0));
            result = (result*37+((logoUrl != null)?logoUrl .hashCode():0));
            hashCode = result;
        }
        return result;
    }

}

/*
 * Models a Wire protobuf message for a brand entry holding a background string, a brand URL, a
 * Boolean video flag, an Integer image count and a title. The boxed types let each field stay null
 * when its tag was never filled. fillTagValue sets one field per tag. equals and hashCode walk the
 * fields in tag order 1 to 5, caching the hash in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OBrand extends Message {

    public static final String DEFAULT_BRANDBACKGROUD = "";
    public static final String DEFAULT_BRANDURL = "";
    /**
     * The defaults are 0 images and FALSE for the flag. Nothing here assigns them, so unset fields
     * remain null.
     */
    public static final Integer DEFAULT_IMAGECOUNT = 0;
    public static final String DEFAULT_TITLE = "";
    public static final Boolean DEFAULT_VIDIO = Boolean.FALSE;
    public static final int TAG_BRANDBACKGROUD = 1;
    public static final int TAG_BRANDURL = 2;
    public static final int TAG_IMAGECOUNT = 4;
    public static final int TAG_TITLE = 5;
    public static final int TAG_VIDIO = 3;
    public String brandBackgroud;
    public String brandUrl;
    public Integer imageCount;
    public String title;
    public Boolean vidio;

    public O2OBrand() {
    }

    /**
     * Copies the five references in tag order. A null source produces an all-null brand.
     */
    public O2OBrand(O2OBrand o2OBrand) {
        super();
        if (o2OBrand != null) {
            this.brandBackgroud = o2OBrand.brandBackgroud;
            this.brandUrl = o2OBrand.brandUrl;
            this.vidio = o2OBrand.vidio;
            this.imageCount = o2OBrand.imageCount;
            this.title = o2OBrand.title;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OBrand)) {
            return false;
        }
        O2OBrand o2OBrand = (O2OBrand) obj;
        return equals(this.brandBackgroud, o2OBrand.brandBackgroud) && equals(this.brandUrl, o2OBrand.brandUrl) && equals(this.vidio, o2OBrand.vidio) && equals(this.imageCount, o2OBrand.imageCount) && equals(this.title, o2OBrand.title);
    }

    public final O2OBrand fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.brandBackgroud = (String) obj;
                break;
            case 2:
                this.brandUrl = (String) obj;
                break;
            // Tag 3 expects a Boolean and tag 4 an Integer. Passing another boxed type, such as a
            // Long, throws ClassCastException.
            case 3:
                this.vidio = (Boolean) obj;
                break;
            case 4:
                this.imageCount = (Integer) obj;
                break;
            case 5:
                this.title = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.brandBackgroud != null) {
                hashCode2 = this.brandBackgroud.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = hashCode2 * 37;
            if (this.brandUrl != null) {
                hashCode2 = this.brandUrl.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            // Boolean.hashCode is 1231 for true and 1237 for false. A set flag therefore
            // contributes a nonzero term where null contributes 0.
            if (this.vidio != null) {
                hashCode2 = this.vidio.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            // An Integer hashes to its own value. With only imageCount = 3, the total is (0 + 3) *
            // 37 = 111, because title is added last without another multiply.
            if (this.imageCount != null) {
                hashCode2 = this.imageCount.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i3 = (i2 + hashCode2) * 37;
            if (this.title != null) {
                i = this.title.hashCode();
            }
            hashCode = i3 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

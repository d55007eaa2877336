/*
 * Describes one shop photo as a Wire message with five string fields tagged 1 to 5: thumbnailUrl,
 * orignalUrl, imgTitle, imgDesc and imgType. fillTagValue fills a decoded instance. equals and
 * hashCode then cover the fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class ShopPhotoPB extends Message {
    /**
     * All DEFAULT_ constants are empty strings. The fields are never set to them here and begin as
     * null.
     */
    public static final String DEFAULT_IMGDESC = "";
    public static final String DEFAULT_IMGTITLE = "";
    public static final String DEFAULT_IMGTYPE = "";
    public static final String DEFAULT_ORIGNALURL = "";
    public static final String DEFAULT_THUMBNAILURL = "";
    public static final int TAG_IMGDESC = 4;
    public static final int TAG_IMGTITLE = 3;
    public static final int TAG_IMGTYPE = 5;
    public static final int TAG_ORIGNALURL = 2;
    public static final int TAG_THUMBNAILURL = 1;
    public String imgDesc;
    public String imgTitle;
    public String imgType;
    public String orignalUrl;
    public String thumbnailUrl;

    public ShopPhotoPB() {
    }

    /**
     * Compares thumbnailUrl, orignalUrl, imgTitle, imgDesc and imgType in that order with the
     * inherited two-argument equals, stopping at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShopPhotoPB)) {
            return false;
        }
        ShopPhotoPB shopPhotoPB = (ShopPhotoPB) obj;
        if (!(equals(this.thumbnailUrl, shopPhotoPB.thumbnailUrl) && equals(this.orignalUrl, shopPhotoPB.orignalUrl) && equals(this.imgTitle, shopPhotoPB.imgTitle) && equals(this.imgDesc, shopPhotoPB.imgDesc) && equals(this.imgType, shopPhotoPB.imgType))) {
            z = false;
        }
        return z;
    }

    /**
     * Tag order differs from declaration order: tag 1 is thumbnailUrl and tag 5 is imgType. Every
     * value is cast to String, so another type throws ClassCastException, and unknown tags do
     * nothing.
     */
    public final ShopPhotoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.thumbnailUrl = (String) obj;
                break;
            case 2:
                this.orignalUrl = (String) obj;
                break;
            case 3:
                this.imgTitle = (String) obj;
                break;
            case 4:
                this.imgDesc = (String) obj;
                break;
            case 5:
                this.imgType = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Computes ((((thumbnailUrl*37 + orignalUrl)*37 + imgTitle)*37 + imgDesc)*37 + imgType,
     * counting null as 0, and caches the result; for example, imgType "a" alone gives 97. A result
     * of 0 is never treated as cached, so an all-null photo is rehashed on every call.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2;
        if (this.thumbnailUrl != null) {
            hashCode2 = this.thumbnailUrl.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.orignalUrl != null) {
            hashCode = this.orignalUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.imgTitle != null) {
            hashCode = this.imgTitle.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.imgDesc != null) {
            hashCode = this.imgDesc.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.imgType != null) {
            hashCode = this.imgType.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Copies the five references from the source; a null source leaves all fields null.
     */
    public ShopPhotoPB(ShopPhotoPB shopPhotoPB) {
        super();
        if (shopPhotoPB != null) {
            this.thumbnailUrl = shopPhotoPB.thumbnailUrl;
            this.orignalUrl = shopPhotoPB.orignalUrl;
            this.imgTitle = shopPhotoPB.imgTitle;
            this.imgDesc = shopPhotoPB.imgDesc;
            this.imgType = shopPhotoPB.imgType;
        }
    }
}

/*
 * Holds one banner's image address, link address and id as a Wire message. Its fields are set one
 * tag at a time through fillTagValue, and equals and hashCode both cover all three fields.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class BannerInfoItem extends Message {

    public static final String DEFAULT_IMGURL  = "";
    public static final String DEFAULT_LINKURL = "";
    public static final String DEFAULT_BANNERID = "";

    public static final int TAG_IMGURL  = 1;
    public static final int TAG_LINKURL = 2;
    public static final int TAG_BANNERID = 3;

    /**
     * 图片地址
     */
    public String imgUrl;

    /**
     * 链接地址
     */
    public String linkUrl;

    /**
     * Banner Id
     */
    public String bannerId;

    public BannerInfoItem() {
    }

    public BannerInfoItem(BannerInfoItem other) {
        super();
        if (other == null) return;
        this.imgUrl = other.imgUrl;
        this.linkUrl = other.linkUrl;
        this.bannerId = other.bannerId;
    }

    /**
     * Assigns value to the field the tag names and returns this for chaining. An unknown tag is
     * ignored, and a non-String value throws ClassCastException.
     */
    public final BannerInfoItem fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_IMGURL:
            this.imgUrl = (String)value;
            break;
        case TAG_LINKURL:
            this.linkUrl = (String)value;
            break;
        case TAG_BANNERID:
            this.bannerId = (String)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof BannerInfoItem)) return false;
        BannerInfoItem other = (BannerInfoItem)o;
        return equals(imgUrl, other.imgUrl) &&
               equals(linkUrl, other.linkUrl) &&
               equals(bannerId, other.bannerId);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. With
     * only bannerId set to "a", the steps give 0*37 = 0, then (0+0)*37 = 0, then 0+97 = 97, which
     * is stored.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (imgUrl != null ? imgUrl.hashCode() : 0) * 37;
            result = (result + (linkUrl != null ? linkUrl.hashCode() : 0)) * 37;
            hashCode = result = result + (bannerId != null ? bannerId.hashCode() : 0);
        }
        return result;
    }
}

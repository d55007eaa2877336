/*
 * Carries one banner as a Wire message: an image address, a target address, a title and a
 * description, tagged 1 to 4. Fields are filled by tag through fillTagValue or copied from another
 * banner, and equals and hashCode both cover the same four fields. The hash is cached in the
 * inherited hashCode field on first use and is not refreshed when fields change later.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

public final class Banner extends Message {

    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESC = "";

    /* 图片地址 */
    public String imageUrl;

    /* 点击后跳转的地址 */
    public String actionUrl;

    /* 标题 */
    public String title;

    /* 描述 */
    public String desc;
    
    public Banner() {
    }

    /**
     * Constructor for copying work.
     */
    public Banner(Banner other) {
        super();
        if (other == null) {
            return;
        }
        this.imageUrl = other.imageUrl;
        this.actionUrl = other.actionUrl;
        this.title = other.title;
        this.desc = other.desc;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Banner)) return false;
        Banner other = (Banner) o;

        return equals(this.imageUrl, other.imageUrl)
                && equals(this.actionUrl, other.actionUrl)
                && equals(this.title, other.title)
                && equals(this.desc, other.desc);
    }

    /**
     * Unknown tags are ignored and the same instance is returned. A non-String value throws
     * ClassCastException, and null clears the field.
     */
    public final Banner fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_IMAGEURL:
                imageUrl = (String) value;
                break;
            case TAG_ACTIONURL:
                actionUrl = (String) value;
                break;
            case TAG_TITLE:
                title = (String) value;
                break;
            case TAG_DESC:
                desc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // If all four fields are null the result is 0, and a stored 0 still reads as uncomputed,
        // so the hash is recomputed on every call.
        if (result == 0) {
            result = (imageUrl != null ? imageUrl.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final int TAG_IMAGEURL = 1;
    public static final int TAG_ACTIONURL = 2;
    public static final int TAG_TITLE = 3;
    public static final int TAG_DESC = 4;
}

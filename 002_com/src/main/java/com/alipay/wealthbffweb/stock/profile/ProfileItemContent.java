/*
 * Holds one profile list entry as a Wire message with a title, icon, description, target link and
 * entry id, tagged 1 to 5. Entries are filled tag by tag through fillTagValue or cloned from
 * another entry, and equals and hashCode use the same five fields. The hash is cached in the
 * inherited hashCode field on first use and is not refreshed if fields change afterwards.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

public final class ProfileItemContent extends Message {

    public static final String DEFAULT_ITEMTITLE = "";
    public static final String DEFAULT_ITEMICON = "";
    public static final String DEFAULT_ITEMDESC = "";
    public static final String DEFAULT_ACTIONURL = "";
    /**
     * Neither constructor assigns these defaults, so new entries hold null rather than empty text.
     */
    public static final String DEFAULT_ITEMID = "";
    
    /* 标题 */
    public String itemTitle;

    /* 图标 */
    public String itemIcon;

    /* 描述 */
    public String itemDesc;

    /* 跳转的链接 */
    public String actionUrl;

    /* 条目id */
    public String itemId;
    
    public ProfileItemContent() {
    }

    /**
     * Constructor for copying work.
     */
    public ProfileItemContent(ProfileItemContent other) {
        super();
        // A null source gives an entry with all five fields null.
        if (other == null) {
            return;
        }
        this.itemTitle = other.itemTitle;
        this.itemIcon = other.itemIcon;
        this.itemDesc = other.itemDesc;
        this.actionUrl = other.actionUrl;
        this.itemId = other.itemId;

    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProfileItemContent)) return false;
        ProfileItemContent other = (ProfileItemContent) o;

        return equals(this.itemTitle, other.itemTitle)
                && equals(this.itemIcon, other.itemIcon)
                && equals(this.itemDesc, other.itemDesc)
                && equals(this.actionUrl, other.actionUrl)
                && equals(this.itemId, other.itemId);
    }

    /**
     * Tags outside 1 to 5 are ignored. A non-String value throws ClassCastException, null clears
     * the field, and the method returns this so calls can chain.
     */
    public final ProfileItemContent fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ITEMTITLE:
                itemTitle = (String) value;
                break;
            case TAG_ITEMICON:
                itemIcon = (String) value;
                break;
            case TAG_ITEMDESC:
                itemDesc = (String) value;
                break;
            case TAG_ACTIONURL:
                actionUrl = (String) value;
                break;
            case TAG_ITEMID:
                itemId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With only itemId set, the result equals itemId.hashCode(), because the four earlier
            // terms are 0 and 0*37 adds nothing.
            result = (itemTitle != null ? itemTitle.hashCode() : 0);
            result = result * 37 + (itemIcon != null ? itemIcon.hashCode() : 0);
            result = result * 37 + (itemDesc != null ? itemDesc.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            result = result * 37 + (itemId != null ? itemId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final int TAG_ITEMTITLE = 1;
    public static final int TAG_ITEMICON = 2;
    public static final int TAG_ITEMDESC = 3;
    public static final int TAG_ACTIONURL = 4;
    public static final int TAG_ITEMID = 5;
}

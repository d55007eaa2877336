/*
 * Holds one dynamic entry as a Wire message: a biz id, an icon, an unread count and an info
 * string. The fields are set by tag through fillTagValue and compared and hashed on all four.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class DynamicInfo extends Message {

    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_ICON  = "";
    /**
     * The count field itself starts null, not 0, on a new instance.
     */
    public static final Long DEFAULT_COUNT = 0L;
    public static final String DEFAULT_INFO = "";

    public static final int TAG_BIZID = 1;
    public static final int TAG_ICON  = 2;
    public static final int TAG_COUNT = 3;
    public static final int TAG_INFO = 4;

    /**
     * BIZ_ID
     */
    public String bizId;

    /**
     * 动态Icon
     */
    public String icon;

    /**
     * 未读数
     */
    public Long   count;

    /**
     * 最新需要展示消息,或者动态之类的消息体
     */
    public String info;

    public DynamicInfo() {
    }

    /**
     * A null source leaves all fields null. The copied Long and Strings are immutable, so the copy
     * and source share no changeable state.
     */
    public DynamicInfo(DynamicInfo other) {
        super();
        if (other == null) return;
        this.bizId = other.bizId;
        this.icon = other.icon;
        this.count = other.count;
        this.info = other.info;
    }

    public final DynamicInfo fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_BIZID:
            this.bizId = (String)value;
            break;
        case TAG_ICON:
            this.icon = (String)value;
            break;
        // value must be a Long; an Integer here throws ClassCastException even though it would
        // fit.
        case TAG_COUNT:
            this.count = (Long)value;
            break;
        case TAG_INFO:
            this.info = (String)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof DynamicInfo)) return false;
        DynamicInfo other = (DynamicInfo)o;
        return equals(bizId, other.bizId) &&
               equals(icon, other.icon) &&
               equals(count, other.count) &&
               equals(info, other.info);
    }

    /**
     * Long.hashCode folds the high and low 32 bits, so a count of 5 hashes to 5. With only count
     * set to 5 the steps give 0, 0, (0+5)*37 = 185, then 185 plus 0.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (bizId != null ? bizId.hashCode() : 0) * 37;
            result = (result + (icon != null ? icon.hashCode() : 0)) * 37;
            result = (result + (count != null ? count.hashCode() : 0)) * 37;
            hashCode = result = result + (info != null ? info.hashCode() : 0);
        }
        return result;
    }
}

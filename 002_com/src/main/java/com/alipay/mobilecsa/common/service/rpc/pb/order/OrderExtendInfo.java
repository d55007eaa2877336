/*
 * Holds three strings, an icon, a title and a jump URL, as a Wire protobuf message.
 * O2OMyLorrezoOrderDetail stores it under tag 10. Fields are set by tag through fillTagValue or
 * copied from another instance. equals and hashCode compare the three fields in tag order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.order;

import com.squareup.wire.Message;

public final class OrderExtendInfo extends Message {
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_ICON = 1;
    public static final int TAG_JUMPURL = 3;
    public static final int TAG_TITLE = 2;
    public String icon;
    public String jumpUrl;
    public String title;

    /**
     * Copies the three string references. A null argument leaves them all null.
     */
    public OrderExtendInfo(OrderExtendInfo orderExtendInfo) {
        super();
        if (orderExtendInfo != null) {
            this.icon = orderExtendInfo.icon;
            this.title = orderExtendInfo.title;
            this.jumpUrl = orderExtendInfo.jumpUrl;
        }
    }

    /**
     * Tags other than 1, 2 and 3 are ignored. A non-null value that is not a String throws
     * ClassCastException. The method returns this for chaining.
     */
    public final OrderExtendInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.icon = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                this.jumpUrl = (String) obj;
                break;
        }
        return this;
    }

    public OrderExtendInfo() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderExtendInfo)) {
            return false;
        }
        OrderExtendInfo orderExtendInfo = (OrderExtendInfo) obj;
        return equals(this.icon, orderExtendInfo.icon) && equals(this.title, orderExtendInfo.title) && equals(this.jumpUrl, orderExtendInfo.jumpUrl);
    }

    @Override
    public final int hashCode() {
        // The hash is cached after the first non-zero computation. Example: with icon and title
        // null and jumpUrl "a", whose hashCode is 97, the hash is ((0 + 0)*37) + 97 = 97.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int hashCode = (this.icon != null ? this.icon.hashCode() : 0) * 37;
            if (this.title != null) {
                i2 = this.title.hashCode();
            } else {
                i2 = 0;
            }
            i = ((hashCode + i2) * 37) + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}

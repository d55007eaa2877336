/*
 * Holds a nearby coupon's icon, name and type strings as a Wire protobuf message. fillTagValue
 * sets them by tags 1 to 3, the copy constructor clones them, and equals and hashCode use all
 * three, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2ONearbyCouponDetail extends Message {
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_TYPE = "";
    public static final int TAG_ICON = 1;
    public static final int TAG_NAME = 2;
    public static final int TAG_TYPE = 3;
    public String icon;
    public String name;
    public String type;

    public O2ONearbyCouponDetail() {
    }

    public O2ONearbyCouponDetail(final O2ONearbyCouponDetail source) {
        super();
        if (source != null) {
            this.icon = source.icon;
            this.name = source.name;
            this.type = source.type;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof O2ONearbyCouponDetail) {
            final O2ONearbyCouponDetail detail = (O2ONearbyCouponDetail) obj;
            //noinspection SimplifiableIfStatement
            if (equals(this.icon, detail.icon)
                    && equals(this.name, detail.name)
                    && equals(this.type, detail.type)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Stores obj in the field tagged i and returns this for chaining; any i outside 1 to 3 changes
     * nothing, and an obj that is not a String throws ClassCastException.
     */
    public final O2ONearbyCouponDetail fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.icon = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.type = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = this.hashCode;
        // The hash is (icon * 37 + name) * 37 + type, with null as 0. With only icon set to "a"
        // (hash 97) it is 97 * 37 * 37 = 132793. 0 marks an empty cache, so a coupon with all
        // fields null recomputes its hash on each call.
        if (i == 0) {
            i = this.icon != null ? this.icon.hashCode() : 0;
            i = ((i * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37;
            if (this.type != null) {
                hashCode = this.type.hashCode();
            }
            i += hashCode;
            this.hashCode = i;
        }
        return i;
    }
}

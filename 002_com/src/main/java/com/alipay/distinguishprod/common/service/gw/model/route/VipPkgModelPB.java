/*
 * Holds two optional strings and an Integer as a Wire message. The fields can be set directly or
 * by tag through fillTagValue. Instances are compared over all three fields, and the hash is
 * computed once into the inherited cache.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class VipPkgModelPB extends Message {
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_PKGVALUE = "";
    /**
     * The default of 0 is never applied here, so an unset priority stays null. The equals method
     * treats null as different from an explicit 0, though both add 0 to the hash.
     */
    public static final Integer DEFAULT_PRIORITY = Integer.valueOf(0);
    public static final int TAG_MD5 = 8;
    public static final int TAG_PKGVALUE = 6;
    public static final int TAG_PRIORITY = 7;

    public String pkgValue;

    public Integer priority;

    public String md5;

    public VipPkgModelPB() {
    }

    public VipPkgModelPB(VipPkgModelPB vipPkgModelPB) {
        super();
        if (vipPkgModelPB != null) {
            this.pkgValue = vipPkgModelPB.pkgValue;
            this.priority = vipPkgModelPB.priority;
            this.md5 = vipPkgModelPB.md5;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VipPkgModelPB)) {
            return false;
        }
        VipPkgModelPB vipPkgModelPB = (VipPkgModelPB) obj;
        if (!(equals(this.pkgValue, vipPkgModelPB.pkgValue) && equals(this.priority, vipPkgModelPB.priority))) {
            z = false;
        }
        return z && equals(this.md5, vipPkgModelPB.md5);
    }

    /**
     * Tag 7 casts to Integer, so a Long or other boxed number throws ClassCastException. Unknown
     * tags are ignored, and this is returned for chaining.
     */
    public final VipPkgModelPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.pkgValue = (String) obj;
                break;
            case 7:
                this.priority = (Integer) obj;
                break;
            case 8:
                this.md5 = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // An Integer hashes to its own value. For example, with pkgValue and md5 null and
            // priority 5, the result is ((0*37)+5)*37+0 = 185. A result of 0 is not cached.
            int hashCode = ((((this.pkgValue != null ? this.pkgValue.hashCode() : 0) * 37) + (this.priority != null ? this.priority.hashCode() : 0)) * 37) + (this.md5 != null ? this.md5.hashCode() : 0);
            this.hashCode = hashCode;
            i = hashCode;
        }
        return i;
    }
}

/*
 * Wire message holding three string settings, topType, deleteType and defaultOrder, under tags 1
 * to 3. Instances start empty and are filled through fillTagValue, or copied field by field from
 * another instance. equals and hashCode both use all three strings, and the hash is computed once
 * and cached in the inherited hashCode field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

public final class OperatePropertiesVO extends Message {

    public static final String DEFAULT_TOPTYPE = "";
    public static final String DEFAULT_DELETETYPE = "";
    public static final String DEFAULT_DEFAULTORDER = "";

    public static final int TAG_TOPTYPE = 1;
    public static final int TAG_DELETETYPE = 2;
    public static final int TAG_DEFAULTORDER = 3;

    public String topType;

    public String deleteType;

    public String defaultOrder;

    public OperatePropertiesVO() {
    }

    /**
     * A null source returns early and leaves all three fields null.
     */
    public OperatePropertiesVO(OperatePropertiesVO builder) {
        super();
        if (builder == null)
            return;
        this.topType = builder.topType;
        this.deleteType = builder.deleteType;
        this.defaultOrder = builder.defaultOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof OperatePropertiesVO))
            return false;
        OperatePropertiesVO o = (OperatePropertiesVO) obj;
        return equals(this.topType, o.topType)
                && equals(this.deleteType, o.deleteType)
                && equals(this.defaultOrder, o.defaultOrder);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with a multiplier of 37 and treats null as 0. For example,
        // with only defaultOrder set to a string whose hash is h, the result is (0*37+0)*37+h = h.
        int result = hashCode;
        if (result == 0) {
            result = topType != null ? topType.hashCode() : 0;
            result = result * 37 + (deleteType != null ? deleteType.hashCode() : 0);
            result = result * 37 + (defaultOrder != null ? defaultOrder.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * An unknown tag is ignored, and a value that is not a String throws ClassCastException.
     */
    public final OperatePropertiesVO fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.topType = (String) value;
                break;
            case 2:
                this.deleteType = (String) value;
                break;
            case 3:
                this.defaultOrder = (String) value;
                break;
        }
        return this;
    }
}

/*
 * Wire response message carrying a success flag, a code, a description, a menus list, a
 * switchAllowed flag and a switches list. fillTagValue sets one field per tag number from 1 to 6
 * and casts the value to that field's type, and both list fields are stored through
 * immutableCopyOf. equals compares all six fields. hashCode folds them with multiplier 37 and
 * caches the result in the inherited hashCode field.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 支付助手配置响应对象
 */
public final class PayHelperConfigResPB extends
                                       Message {

    public static final int TAG_SUCC              = 1;
    public static final int TAG_CODE              = 2;
    public static final int TAG_DESC              = 3;
    public static final int TAG_MENUS             = 4;
    public static final int TAG_SWITCHALLOWED     = 5;
    public static final int TAG_SWITCHES          = 6;

    /**
     * Fields are not initialised from these constants, so a field that is never set stays null
     * rather than taking its default.
     */
    public static final Boolean DEFAULT_SUCC           = false;
    public static final Integer DEFAULT_CODE           = 0;
    public static final String DEFAULT_DESC           = "";
    public static final List DEFAULT_MENUS          = Collections.emptyList();
    public static final Boolean DEFAULT_SWITCHALLOWED  = false;
    public static final List DEFAULT_SWITCHES       = Collections.emptyList();

    public Boolean            succ;
    public Integer            code;
    public String             desc;
    public List menus;
    public Boolean            switchAllowed;
    public List switches;

    public PayHelperConfigResPB() {
    }

    /**
     * Scalar fields are assigned as they are, while the two lists pass through copyOf; a null
     * source leaves every field null.
     */
    public PayHelperConfigResPB(PayHelperConfigResPB builder) {
        super(builder);
        if (builder != null) {
            this.succ = builder.succ;
            this.code = builder.code;
            this.desc = builder.desc;
            this.menus = this.copyOf(builder.menus);
            this.switchAllowed = builder.switchAllowed;
            this.switches = this.copyOf(builder.switches);
        }
    }

    @Override
    public final boolean equals(
                          Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayHelperConfigResPB)) {
            return false;
        }
        PayHelperConfigResPB o = (PayHelperConfigResPB) obj;
        return (equals(this.succ, o.succ)) && (equals(this.code, o.code))
               && (equals(this.desc, o.desc)) && (equals(this.menus, o.menus))
               && (equals(this.switchAllowed, o.switchAllowed))
               && (equals(this.switches, o.switches));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null list contributes 1 instead of 0. For an all-null message the steps give 0, 0, 0,
        // 1, 37 and 1370, so 1370 is cached. fillTagValue does not reset this cache, so fill the
        // fields before the first call.
        if (result == 0) {
            result = succ != null ? succ.hashCode() : 0;
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (menus != null ? menus.hashCode() : 1);
            result = result * 37 + (switchAllowed != null ? switchAllowed.hashCode() : 0);
            result = result * 37 + (switches != null ? switches.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public final PayHelperConfigResPB fillTagValue(
                                      int tag,
                                      Object value) {
        // Unknown tags are ignored and this is returned for chaining. A value of the wrong type
        // throws ClassCastException, and tags 4 and 6 need a List value.
        switch (tag) {
            case TAG_SUCC:
                this.succ = (Boolean) value;
                break;
            case TAG_CODE:
                this.code = (Integer) value;
                break;
            case TAG_DESC:
                this.desc = (String) value;
                break;
            case TAG_MENUS:
                this.menus = immutableCopyOf((List) value);
                break;
            case TAG_SWITCHALLOWED:
                this.switchAllowed = (Boolean) value;
                break;
            case TAG_SWITCHES:
                this.switches = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}

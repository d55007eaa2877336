/*
 * Wire response message holding a success flag, an integer code and a description, filled by tags
 * 1 to 3 through fillTagValue. equals compares all three fields through the inherited two-argument
 * helper. hashCode combines them with multiplier 37 and caches a non-zero result in the inherited
 * hashCode field.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;

/**
 * 支付助手资料修改返回对象
 */
public final class PayHelperProfileResPB extends
                                       Message {
    public static final int TAG_SUCC         = 1;
    public static final int TAG_CODE         = 2;
    public static final int TAG_DESC         = 3;

    /**
     * Fields are not initialised from these defaults, so an unset succ is null, not false.
     */
    public static final Boolean DEFAULT_SUCC = false;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_DESC  = "";

    public Boolean            succ;
    public Integer            code;
    public String             desc;

    public PayHelperProfileResPB() {
    }

    /**
     * A null source leaves all three fields null.
     */
    public PayHelperProfileResPB(PayHelperProfileResPB builder) {
        super(builder);
        if (builder != null) {
            this.succ = builder.succ;
            this.code = builder.code;
            this.desc = builder.desc;
        }
    }

    @Override
    public final boolean equals(
                          Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayHelperProfileResPB)) {
            return false;
        }
        PayHelperProfileResPB o = (PayHelperProfileResPB) obj;
        return (equals(this.succ, o.succ)) && (equals(this.code, o.code))
               && (equals(this.desc, o.desc));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, succ TRUE, code 0 and desc null give 1231, then 45547, then 1685239. This
        // value is stored and returned on later calls, even if fields change afterwards.
        if (result == 0) {
            result = succ != null ? succ.hashCode() : 0;
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final PayHelperProfileResPB fillTagValue(
                                       int tag,
                                       Object value) {
        // Casts are not checked against the tag, so a value of the wrong type throws
        // ClassCastException; unknown tags change nothing.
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
        }
        return this;
    }
}

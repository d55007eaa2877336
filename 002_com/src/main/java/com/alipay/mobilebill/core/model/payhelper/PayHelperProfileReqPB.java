/*
 * Wire message carrying one key and value string pair, settable by tags 1 and 2 through
 * fillTagValue. Equality and a cached hash are both based on these two fields.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;

/**
 * 支付助手资料修改请求对象
 */
public final class PayHelperProfileReqPB extends
                                        Message {
    /**
     * Tag and default constants are paired per field; the fields themselves start as null rather
     * than at these defaults.
     */
    public static final int TAG_KEY          = 1;
    public static final String DEFAULT_KEY   = "";
    public static final int TAG_VALUE        = 2;
    public static final String DEFAULT_VALUE = "";
    
    public String            key;
    public String            value;

    public PayHelperProfileReqPB() {
    }

    /**
     * A null source leaves both fields null.
     */
    public PayHelperProfileReqPB(PayHelperProfileReqPB builder) {
        super(builder);
        if (builder != null) {
            this.key = builder.key;
            this.value = builder.value;
        }
    }

    @Override
    public final boolean equals(
                          Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayHelperProfileReqPB)) {
            return false;
        }
        PayHelperProfileReqPB o = (PayHelperProfileReqPB) obj;
        return (equals(this.key, o.key)) && (equals(this.value, o.value));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, key "a" with a null value gives 97 times 37, that is 3589. Both null give
        // 0, which is never cached and so is recomputed on each call.
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final PayHelperProfileReqPB fillTagValue(
                                       int tag,
                                       Object value) {
        // The parameter named value shadows the field, so this.value is needed to assign the
        // field.
        switch (tag) {
            case TAG_KEY:
                this.key = (String) value;
                break;
            case TAG_VALUE:
                this.value = (String) value;
                break;
        }
        return this;
    }

}

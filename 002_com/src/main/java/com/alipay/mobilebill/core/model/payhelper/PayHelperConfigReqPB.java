/*
 * Wire message with one string field, dataType, set either directly or by tag number through
 * fillTagValue. Equality and hashing depend on that field alone, and the hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;

/**
 * 支付助手配置请求对象
 */
public final class PayHelperConfigReqPB extends
                                       Message {

    /**
     * Tag 1 is the only tag fillTagValue handles; any other tag leaves the message unchanged.
     */
    public static final int TAG_DATATYPE   = 1;
    public static final String DEFAULT_DATATYPE  = "";

    public String            dataType;

    public PayHelperConfigReqPB() {
    }

    /**
     * A null source leaves dataType null.
     */
    public PayHelperConfigReqPB(PayHelperConfigReqPB builder) {
        super(builder);
        if (builder != null) {
            this.dataType = builder.dataType;
        }
    }

    @Override
    public final boolean equals(
                          Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayHelperConfigReqPB)) {
            return false;
        }
        PayHelperConfigReqPB o = (PayHelperConfigReqPB) obj;
        return equals(this.dataType, o.dataType);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null dataType yields 0, which looks the same as "not yet computed", so the hash is
        // recomputed on every call. Otherwise the first value is kept, so set dataType before
        // hashing.
        if (result == 0) {
            result = dataType != null ? dataType.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public final PayHelperConfigReqPB fillTagValue(
                                      int tag,
                                      Object value) {
        switch (tag) {
            case TAG_DATATYPE:
                this.dataType = (String) value;
                break;

        }
        return this;
    }
}

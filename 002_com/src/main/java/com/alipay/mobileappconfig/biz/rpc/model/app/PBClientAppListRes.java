/*
 * Reply message for the app-list query, holding a result code and message, a stage list, and a
 * locale. It follows the same pattern as the request: a constructor that takes fields from another
 * instance, fillTagValue that maps tags 1 to 4 onto fields, and field-wise equals with a cached
 * hashCode. Set the fields before the first hashCode call, because the cached value is reused
 * afterwards.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBClientAppListRes extends Message {

    public static final Integer DEFAULT_RESULTCODE = 100;
    public static final String DEFAULT_RESULTMSG = "";
    public static final List DEFAULT_STAGELIST = Collections.emptyList();
    public static final String DEFAULT_LOCALE = "";

    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    public static final int TAG_STAGELIST = 3;
    public static final int TAG_LOCALE = 4;

    public Integer                    resultCode;    // Result code
    public String                     resultMsg;     // error information if not success
    public List                 stageList;     // 模块列表集合
    public String                     locale;        // locale标识


    public PBClientAppListRes() {
    }

    /**
     * A null argument leaves all four fields null; stageList goes through Message.copyOf.
     */
    public PBClientAppListRes(PBClientAppListRes builder) {
        super();
        if (builder != null) {
            this.resultCode = builder.resultCode;
            this.resultMsg = builder.resultMsg;
            this.stageList = Message.copyOf(builder.stageList);
            this.locale = builder.locale;
        }
    }

    /**
     * Unknown tags are ignored and this is returned for chaining. A mismatched value type throws
     * ClassCastException.
     */
    public final PBClientAppListRes fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTMSG:
                this.resultMsg = (String) value;
                break;
            case TAG_STAGELIST:
                this.stageList = Message.immutableCopyOf((List) value);
                break;
            case TAG_LOCALE:
                this.locale = (String) value;
                break;
            default:
        }
        return this;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBClientAppListRes)) {
            return false;
        }
        final PBClientAppListRes that = (PBClientAppListRes) other;
        return equals(this.resultCode, that.resultCode) &&
               equals(this.resultMsg, that.resultMsg) &&
               equals(this.stageList, that.stageList) &&
               equals(this.locale, that.locale);
    }

    /**
     * The hash uses the same 37-multiplier fold. A null stageList adds 1, and other null fields
     * add 0. An all-null reply therefore gives 0, 0, 1, then 37, which is then cached.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.resultCode != null ? this.resultCode.hashCode() : 0;
            hashCode = hashCode * 37 + (this.resultMsg != null ? this.resultMsg.hashCode() : 0);
            hashCode = hashCode * 37 + (this.stageList != null ? this.stageList.hashCode() : 1);
            hashCode = hashCode * 37 + (this.locale != null ? this.locale.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

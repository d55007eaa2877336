/*
 * Wraps the single Boolean success flag, tag 1, that the protobuf report call returns, with a copy
 * constructor, tag-based filling, equality and a cached hash.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReportActiveRespPB extends Message {
    /**
     * Neither constructor assigns this default of true, so success stays null until it is decoded
     * or set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final int TAG_SUCCESS = 1;

    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    public ReportActiveRespPB() {
    }

    public ReportActiveRespPB(ReportActiveRespPB orig) {
        super();
        if (orig != null) {
            this.success = orig.success;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReportActiveRespPB) {
            return equals(this.success, ((ReportActiveRespPB) o).success);
        }
        return false;
    }

    public final ReportActiveRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
        }
        return this;
    }

    /**
     * Caches the flag's hash, 1231 for true and 1237 for false; null gives 0, which is recomputed
     * on each call since 0 marks an empty cache.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.success != null ? this.success.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}

/*
 * Models a protobuf result with an INT32 status at tag 1 and a string memo at tag 2, as a Wire
 * Message whose public fields can be set directly, copied from another instance, or filled tag by
 * tag through fillTagValue.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BaseRpcResultPB extends Message {

    public static final Integer DEFAULT_RESULTSTATUS = 0;

    public static final String DEFAULT_MEMO = "";

    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_MEMO = 2;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer resultStatus;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String memo;

    public BaseRpcResultPB() {

    }

    /**
     * Shares both field references with the source; a null source leaves both fields null.
     */
    public BaseRpcResultPB(BaseRpcResultPB result) {
        super();
        if (result == null) {
            return;
        }
        this.resultStatus = result.resultStatus;
        this.memo = result.memo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseRpcResultPB)) {
            return false;
        }
        BaseRpcResultPB other = (BaseRpcResultPB) obj;
        return (equals(this.resultStatus, other.resultStatus))
                && (equals(this.memo, other.memo));
    }

    /**
     * Sets the field matching the tag and returns this; unknown tags change nothing, and a value
     * of the wrong type throws ClassCastException.
     */
    public final BaseRpcResultPB fillTagValue(int fieldTag, Object value) {
        switch (fieldTag) {
            default:
                break;
            case 1:
                this.resultStatus = ((Integer) value);
                break;
            case 2:
                this.memo = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that is truly zero is recomputed on each call;
        // for example, status 2 with a null memo gives 2*37+0 = 74.
        int result = this.hashCode;
        if (result == 0) {
            int resultStatusHash = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            int memoHash = this.memo != null ? this.memo.hashCode() : 0;
            result = resultStatusHash * 37 + memoHash;
            this.hashCode = result;
        }
        return result;
    }

}

package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One unconfirmed package of a CompensateMessage, as offsets from the message's start sequence
 * and start biz id.
 */
public final class IdOffsetPaire extends Message {
    public static final int TAG_OFFSETBIZID = 2;
    public static final int TAG_OFFSETUPSEQ = 1;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public Long offsetBizId;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long offsetUpseq;

    public IdOffsetPaire() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IdOffsetPaire)) {
            return false;
        }
        IdOffsetPaire other = (IdOffsetPaire) obj;
        return equals((Object) this.offsetUpseq, (Object) other.offsetUpseq) && equals((Object) this.offsetBizId, (Object) other.offsetBizId);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.offsetUpseq != null ? this.offsetUpseq.hashCode() : 0);
        i = (37 * i) + (this.offsetBizId != null ? this.offsetBizId.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}

package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Tells the link server which packages the client sent but saw no receipt for: the smallest
 * upward sequence and biz id, and every package as offsets from them.
 */
public final class CompensateMessage extends Message {
    public static final int TAG_OFFSETPAIRE = 3;
    public static final int TAG_STARTBIZID = 2;
    public static final int TAG_STARTUPSEQ = 1;
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public List<IdOffsetPaire> offsetPaire;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public Long startBizid;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long startUpseq;

    public CompensateMessage() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompensateMessage)) {
            return false;
        }
        CompensateMessage other = (CompensateMessage) obj;
        return equals((Object) this.startUpseq, (Object) other.startUpseq) && equals((Object) this.startBizid, (Object) other.startBizid) && equals(this.offsetPaire, other.offsetPaire);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.startUpseq != null ? this.startUpseq.hashCode() : 0);
        i = (37 * i) + (this.startBizid != null ? this.startBizid.hashCode() : 0);
        i = (37 * i) + (this.offsetPaire != null ? this.offsetPaire.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}

package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The client's answer to a CmdListMessage, carrying the sequence it received.
 */
public final class CmdListMessageAck extends Message {
    public static final int TAG_SEQ = 1;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer seq;

    public CmdListMessageAck() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CmdListMessageAck)) {
            return false;
        }
        CmdListMessageAck other = (CmdListMessageAck) obj;
        return equals((Object) this.seq, (Object) other.seq);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.seq != null ? this.seq.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}

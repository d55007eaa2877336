package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * The commands the link server pushes in one message, with the sequence the client answers
 * with a CmdListMessageAck.
 */
public final class CmdListMessage extends Message {
    public static final int TAG_CMDLIST = 2;
    public static final int TAG_SEQ = 1;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public List<CmdMessage> cmdList;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer seq;

    public CmdListMessage() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CmdListMessage)) {
            return false;
        }
        CmdListMessage other = (CmdListMessage) obj;
        return equals((Object) this.seq, (Object) other.seq) && equals(this.cmdList, other.cmdList);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.seq != null ? this.seq.hashCode() : 0);
        i = (37 * i) + (this.cmdList != null ? this.cmdList.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}

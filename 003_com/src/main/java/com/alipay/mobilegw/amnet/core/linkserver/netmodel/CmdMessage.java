package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * One command the link server pushes to the client: its type and an optional payload. Unset
 * fields stay null.
 */
public final class CmdMessage extends Message {
    public static final int TAG_CMDDATA = 2;
    public static final int TAG_CMDTYPE = 1;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public ByteString cmdData;
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public CmdType cmdType;

    public CmdMessage() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CmdMessage)) {
            return false;
        }
        CmdMessage other = (CmdMessage) obj;
        return equals((Object) this.cmdType, (Object) other.cmdType) && equals((Object) this.cmdData, (Object) other.cmdData);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.cmdType != null ? this.cmdType.hashCode() : 0);
        i = (37 * i) + (this.cmdData != null ? this.cmdData.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}

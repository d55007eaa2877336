package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * The opaque init bytes one upper-layer channel hands to the link server, one of InitMessage's
 * channel_ext_bytes.
 */
public final class ChannelExtBytes extends Message {
    public static final int TAG_CHANNEL_ID = 1;
    public static final int TAG_EXT_PARAMS = 2;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer channel_id;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public ByteString ext_params;

    public ChannelExtBytes() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelExtBytes)) {
            return false;
        }
        ChannelExtBytes other = (ChannelExtBytes) obj;
        return equals((Object) this.channel_id, (Object) other.channel_id) && equals((Object) this.ext_params, (Object) other.ext_params);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.channel_id != null ? this.channel_id.hashCode() : 0);
        i = (37 * i) + (this.ext_params != null ? this.ext_params.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}

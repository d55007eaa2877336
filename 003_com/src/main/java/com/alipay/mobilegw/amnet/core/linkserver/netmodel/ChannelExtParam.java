package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * The init parameters of one upper-layer channel (not channel 0) as key/value pairs, one of
 * InitMessage's ext_paras.
 */
public final class ChannelExtParam extends Message {
    public static final int TAG_CHANNEL_ID = 1;
    public static final int TAG_EXT_PARAMS = 2;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer channel_id;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public List<KeyValuePairs> ext_params;

    public ChannelExtParam() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelExtParam)) {
            return false;
        }
        ChannelExtParam other = (ChannelExtParam) obj;
        return equals((Object) this.channel_id, (Object) other.channel_id) && equals(this.ext_params, other.ext_params);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.channel_id != null ? this.channel_id.hashCode() : 0);
        i = (37 * i) + (this.ext_params != null ? this.ext_params.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}

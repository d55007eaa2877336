package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One key and value of a channel's init parameters, as ChannelExtParam carries them.
 */
public final class KeyValuePairs extends Message {
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String key;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String value;

    public KeyValuePairs() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValuePairs)) {
            return false;
        }
        KeyValuePairs other = (KeyValuePairs) obj;
        return equals((Object) this.key, (Object) other.key) && equals((Object) this.value, (Object) other.value);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.key != null ? this.key.hashCode() : 0);
        i = (37 * i) + (this.value != null ? this.value.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}

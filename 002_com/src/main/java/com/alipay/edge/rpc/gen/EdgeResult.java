package com.alipay.edge.rpc.gen;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Answer of EdgePBService.updateData: the data that the server hands back to the edge engine.
 */
public final class EdgeResult extends Message {
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    public static final int TAG_DATA = 1;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public ByteString data;

    public EdgeResult() {
    }

    public EdgeResult(EdgeResult other) {
        super();
        if (other == null) {
            return;
        }
        this.data = other.data;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EdgeResult)) {
            return false;
        }
        return equals(this.data, ((EdgeResult) o).data);
    }

    public final EdgeResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.data = (ByteString) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.data != null ? this.data.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}

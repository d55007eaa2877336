/*
 * Holds the single string field t of a Wire protobuf request. It offers a shallow copy
 * constructor, null-tolerant equality, a lazily cached hash and a setter that picks the field by
 * tag.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoLeftTimesQueryReq extends Message {

    public static final String DEFAULT_T = "";

    public static final int TAG_T = 1;

    /**
     * 条件
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String t;

    public VideoLeftTimesQueryReq() {
    }

    /**
     * Copies t from the given message; a null argument leaves t null.
     */
    public VideoLeftTimesQueryReq(VideoLeftTimesQueryReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.t = builder.t;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof VideoLeftTimesQueryReq)) return false;
        VideoLeftTimesQueryReq o = (VideoLeftTimesQueryReq) object;
        return equals(t, o.t);
    }

    /**
     * Tag 1 casts the value to String, so any other type throws ClassCastException; other tags
     * change nothing, and the same instance is returned for chaining.
     */
    public final VideoLeftTimesQueryReq fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_T: t = (String) value; break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A null t hashes to 0, and 0 means not cached, so the hash is recomputed on every call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = (t != null ? t.hashCode() : 0));
    }

}

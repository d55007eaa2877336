/*
 * Holds a live id and a timestamp, both strings, as a Wire protobuf message with tags 1 and 2. The
 * copy constructor and fillTagValue fill the fields, and equals and the cached hashCode compare
 * and hash both of them. Fill the fields before the first hashCode call, because the cached value
 * is reused after that.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 录播回放视频
 * 
 */
public final class GetReplayLogReq extends Message {

    public static final String DEFAULT_LIVEID    = "";

    public static final String DEFAULT_TIMESTAMP = "";

    public static final int    TAG_LIVEID        = 1;

    public static final int    TAG_TIMESTAMP     = 2;

    /**
     * 
     * 直播id
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              liveId;

    /**
     * 
     * 时间戳
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String              timestamp;

    public GetReplayLogReq() {
    }

    public GetReplayLogReq(GetReplayLogReq getReplayLogReq) {
        super();
        // A null source gives an instance with both fields null.
        if (getReplayLogReq == null) {
            return;
        }
        this.liveId = getReplayLogReq.liveId;
        this.timestamp = getReplayLogReq.timestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetReplayLogReq)) {
            return false;
        }
        GetReplayLogReq getReplayLogReq = (GetReplayLogReq) obj;
        // timestamp is compared as text, not as a time, so "01" and "1" count as different values.
        return equals(this.liveId, getReplayLogReq.liveId) && equals(this.timestamp, getReplayLogReq.timestamp);
    }

    public final GetReplayLogReq fillTagValue(int tag, Object value) {
        // Tags other than 1 and 2 are ignored; a value that is not a String makes the cast throw
        // ClassCastException.
        switch (tag) {
            case 1:
                this.liveId = (String) value;
                break;
            case 2:
                this.timestamp = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means the hash is not cached yet, so a real hash of zero is computed again each
        // time.
        if (hashCode == 0) {
            int hashCode2;
            if (this.liveId != null) {
                hashCode2 = this.liveId.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3 = 0;
            if (this.timestamp != null) {
                hashCode3 = this.timestamp.hashCode();
            }
            // Example: liveId "a" and timestamp null give 97*37+0 = 3589.
            hashCode = (hashCode2 * 37) + hashCode3;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

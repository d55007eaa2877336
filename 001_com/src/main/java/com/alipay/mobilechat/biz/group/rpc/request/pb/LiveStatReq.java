/*
 * Wraps a single live id string on tag 1 as a Wire protobuf request, with copying, equality and a
 * cached hash over that one field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveStatReq extends Message {

    public static final String DEFAULT_LIVEID = "";

    public static final int TAG_LIVEID = 1;

    @ProtoField(tag = TAG_LIVEID, type = Message.Datatype.STRING)
    public String liveId;

    public LiveStatReq() {
    }

    /**
     * A null source leaves liveId null, matching the no-argument constructor.
     */
    public LiveStatReq(LiveStatReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.liveId = oth.liveId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveStatReq)) {
            return false;
        }
        return equals(this.liveId, ((LiveStatReq) obj).liveId);
    }

    public final LiveStatReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.liveId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            // A null liveId hashes to 0, which is also the not-yet-computed marker, so such an
            // object recomputes on every call; any non-zero String hash is cached.
            i2 = this.liveId != null ? this.liveId.hashCode() : 0;
            this.hashCode = i2;
        }
        return i2;
    }
}

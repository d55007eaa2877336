/*
 * Holds a liveId and a String timestamp in a Wire request message; it is filled by copy or by
 * numeric tag and compared on both fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class WatchLiveReq extends Message {
    public static final String DEFAULT_LIVEID = "";
    public static final String DEFAULT_TIMESTAMP = "";
    public static final int TAG_LIVEID = 1;
    public static final int TAG_TIMESTAMP = 2;

    public String liveId;
    public String timestamp;

    public WatchLiveReq() {
    }

    /**
     * Copies both fields from the source, or leaves them null when the source is null.
     */
    public WatchLiveReq(WatchLiveReq message) {
        super();
        if (message != null) {
            this.liveId = message.liveId;
            this.timestamp = message.timestamp;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WatchLiveReq)) {
            return false;
        }
        WatchLiveReq watchLiveReq = (WatchLiveReq) obj;
        if (equals(this.liveId, watchLiveReq.liveId) && equals(this.timestamp, watchLiveReq.timestamp)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 sets liveId and 2 sets timestamp. Other tags are ignored and this instance is
     * returned.
     */
    public final WatchLiveReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.liveId = (String) obj;
                break;
            case 2:
                this.timestamp = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached nonzero value is returned as is. Otherwise the code computes liveId's hash
        // times 37 plus timestamp's hash and stores it; for example, liveId null and timestamp "a"
        // give 97.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = ((this.liveId != null ? this.liveId.hashCode() : 0) * 37)
                + (this.timestamp != null ? this.timestamp.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}

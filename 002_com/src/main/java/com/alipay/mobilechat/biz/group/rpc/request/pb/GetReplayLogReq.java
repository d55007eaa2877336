/*
 * Requests the replay log of a live room at a given timestamp, as a Wire message holding the live
 * ID and the timestamp as a string. Fields are set directly, copied, or assigned by tag through
 * fillTagValue, and equals and hashCode cover both.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

/**
 * @Description: 查群直播间回看日志详情
 */
public final class GetReplayLogReq extends Message {

    public static final String DEFAULT_LIVEID = "";
    /**
     * The timestamp is kept as a String, so no numeric parsing or range check happens here.
     */
    public static final String DEFAULT_TIMESTAMP = "";
    public static final int TAG_LIVEID = 1;
    public static final int TAG_TIMESTAMP = 2;

    /**
     * 直播间ID
     */
    public String liveId;

    /**
     * 时间戳
     */
    public String timestamp;

    public GetReplayLogReq() {}

    /**
     * A null source leaves liveId and timestamp null.
     */
    public GetReplayLogReq(GetReplayLogReq getReplayLogReq) {
        super();
        if (getReplayLogReq != null) {
            this.liveId = getReplayLogReq.liveId;
            this.timestamp = getReplayLogReq.timestamp;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetReplayLogReq)) {
            return false;
        }
        GetReplayLogReq getreplayloqreq = (GetReplayLogReq) o;
        return equals(liveId, getreplayloqreq.liveId) && equals(timestamp, getreplayloqreq.timestamp);
    }

    /**
     * Unknown tags fall through untouched. A non-String obj throws ClassCastException.
     */
    public final GetReplayLogReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_LIVEID /* 1 */:
            liveId = (String) obj;
            break;
        case TAG_TIMESTAMP /* 2 */:
            timestamp = (String) obj;
            break;
        }
        return this;
    }

    /**
     * liveId "a" with a null timestamp gives 97 * 37 + 0 = 3589. The sum is cached in the
     * inherited field unless it is zero.
     */
    public final int hashCode() {
        int timestampPart = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode = (liveId != null ? liveId.hashCode() : 0) * 37;
            if (timestamp != null) {
                timestampPart = timestamp.hashCode();
            }
            result = hashCode + timestampPart;
            this.hashCode = result;
        }
        return result;
    }
}

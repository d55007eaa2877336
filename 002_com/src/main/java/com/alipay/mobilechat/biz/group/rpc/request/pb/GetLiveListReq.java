/*
 * Carries a group ID and the last live ID of the previous page, to request the next page of a
 * group's live list, as a Wire message. Fields are set directly, copied from another request, or
 * assigned per tag through fillTagValue. equals and hashCode both cover the two fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

/**
 *
 * @Description: 查询直播列表
 *
 */
public final class GetLiveListReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_LASTLIVEID = "";
    public static final int TAG_GROUPID = 1;
    public static final int TAG_LASTLIVEID = 2;

    /**
     * 群ID
     */
    public String groupId;

    /**
     * 上页最后一个liveId
     */
    public String lastLiveId;

    public GetLiveListReq() {}

    /**
     * Copying from null leaves both fields null.
     */
    public GetLiveListReq(GetLiveListReq getLiveListReq) {
        super();
        if (getLiveListReq != null) {
            this.groupId = getLiveListReq.groupId;
            this.lastLiveId = getLiveListReq.lastLiveId;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetLiveListReq)) {
            return false;
        }
        GetLiveListReq getlivelistreq = (GetLiveListReq) o;
        return equals(groupId, getlivelistreq.groupId) && equals(lastLiveId, getlivelistreq.lastLiveId);
    }

    /**
     * Tags other than 1 and 2 are ignored. A non-String obj throws ClassCastException.
     */
    public final GetLiveListReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_GROUPID /* 1 */:
            groupId = (String) obj;
            break;
        case TAG_LASTLIVEID /* 2 */:
            lastLiveId = (String) obj;
            break;
        }
        return this;
    }

    /**
     * Combines the fields as groupIdHash * 37 + lastLiveIdHash and caches the result once it is
     * nonzero. For groupId "a" and lastLiveId "b" this is 97 * 37 + 98 = 3687.
     */
    public final int hashCode() {
        int lastLiveIdPart = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode = (groupId != null ? groupId.hashCode() : 0) * 37;
            if (lastLiveId != null) {
                lastLiveIdPart = lastLiveId.hashCode();
            }
            result = hashCode + lastLiveIdPart;
            this.hashCode = result;
        }
        return result;
    }
}

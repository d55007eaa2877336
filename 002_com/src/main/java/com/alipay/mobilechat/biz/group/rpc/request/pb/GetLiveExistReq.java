/*
 * Holds the group, live and key identifiers of a request asking whether a live session exists, as
 * a Wire protobuf message. Fields are public and are set directly, copied from another request, or
 * assigned one at a time through fillTagValue, keyed by the TAG_ numbers. equals compares all
 * three fields. hashCode folds them in tag order with a factor of 37 and caches the result in the
 * inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

/**
 * @Description: 获取现场是否存在
 *
 */
public final class GetLiveExistReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_LIVEID = "";
    public static final String DEFAULT_LIVEKEY = "";
    /**
     * These tag numbers are the only values fillTagValue reacts to; any other tag leaves the
     * message unchanged.
     */
    public static final int TAG_GROUPID = 1;
    public static final int TAG_LIVEID = 2;
    public static final int TAG_LIVEKEY = 3;

    /**
     * 群ID
     */
    public String groupId;

    /**
     * 直播间ID
     */
    public String liveId;

    /**
     * 直播KEY
     */
    public String liveKey;

    public GetLiveExistReq() {
    }

    /**
     * A null source gives a request whose three fields stay null.
     */
    public GetLiveExistReq(GetLiveExistReq getLiveExistReq){
        super();
        if (getLiveExistReq != null) {
            this.groupId = getLiveExistReq.groupId;
            this.liveId = getLiveExistReq.liveId;
            this.liveKey = getLiveExistReq.liveKey;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetLiveExistReq)) {
            return false;
        }
        GetLiveExistReq getlivexistreq = (GetLiveExistReq) o;
        return equals(groupId, getlivexistreq.groupId) && equals(liveId, getlivexistreq.liveId) && equals(liveKey, getlivexistreq.liveKey);
    }

    /**
     * Casts obj to String, so a value of another type throws ClassCastException. Returning this
     * lets calls be chained.
     */
    public final GetLiveExistReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_GROUPID /*1*/:
            groupId = (String) obj;
            break;
        case TAG_LIVEID /*2*/:
            liveId = (String) obj;
            break;
        case TAG_LIVEKEY /*3*/:
            liveKey = (String) obj;
            break;
        }
        return this;
    }

    /**
     * A cached value of zero means not yet computed, so a request whose hash really is zero, such
     * as one with all fields null, is recomputed on every call. Example: groupId null, liveId "a"
     * and liveKey null give (97 + 0) * 37 + 0 = 3589.
     */
    public final int hashCode() {
        int liveKeyPart = 0;
        int result = this.hashCode;
        if (result == 0) {
            int liveIdPart = 0;
            int hashCode = (groupId != null ? groupId.hashCode() : 0) * 37;
            if (liveId != null) {
                liveIdPart = liveId.hashCode();
            }
            liveIdPart = (liveIdPart + hashCode) * 37;
            if (liveKey != null) {
                liveKeyPart = liveKey.hashCode();
            }
            result = liveIdPart + liveKeyPart;
            this.hashCode = result;
        }
        return result;
    }
}

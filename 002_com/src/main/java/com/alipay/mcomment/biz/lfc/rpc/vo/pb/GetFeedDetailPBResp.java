/*
 * Holds three tagged fields (result 1, feed 2, nowTime 3) and gives them value semantics.
 * fillTagValue sets one field per tag and returns this. The copy constructor clones another
 * instance field by field. equals and hashCode read the same three fields, so equal objects hash
 * alike.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetFeedDetailPBResp extends Message {
    public static final Long            DEFAULT_NOWTIME = 0L;
    public static final int             TAG_FEED        = 2;
    public static final int             TAG_NOWTIME     = 3;
    public static final int             TAG_RESULT      = 1;

    public LFCPBFeed                    feed;
    public Long                         nowTime;
    public LFCPBRpcResult               result;

    public GetFeedDetailPBResp() {
    }

    /**
     * A null other leaves every field null; otherwise all three references are assigned directly,
     * so result and feed are the same objects as in other.
     */
    public GetFeedDetailPBResp(GetFeedDetailPBResp other) {
        super();
        if (other != null) {
            this.result = other.result;
            this.feed = other.feed;
            this.nowTime = other.nowTime;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetFeedDetailPBResp)) {
            return false;
        }
        GetFeedDetailPBResp get_feed_detail_pb_resp = (GetFeedDetailPBResp) obj;
        if (equals(this.result, get_feed_detail_pb_resp.result) && equals(this.feed, get_feed_detail_pb_resp.feed)
            && equals(this.nowTime, get_feed_detail_pb_resp.nowTime)) {
            return true;
        }
        return false;
    }

    /**
     * A tag other than 1 to 3 changes nothing; a value of the wrong type for a known tag throws
     * ClassCastException.
     */
    public final GetFeedDetailPBResp fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_RESULT:
                this.result = (LFCPBRpcResult) obj;
                break;
            case TAG_FEED:
                this.feed = (LFCPBFeed) obj;
                break;
            case TAG_NOWTIME:
                this.nowTime = (Long) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes (h(result)*37 + h(feed))*37 + h(nowTime), with null fields counting 0; for example,
     * only nowTime = 5L gives 5. The result is stored in the inherited hashCode cache, but a
     * result of 0 (as when all fields are null) is recomputed on every call.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        if (this.result != null) {
            i2 = this.result.hashCode();
        } else {
            i2 = 0;
            Object obj = null;
        }
        i = i2 * 37;
        if (this.feed != null) {
            i3 = this.feed.hashCode();
        } else {
            i3 = 0;
            Object obj = null;
        }
        i2 = (i3 + i) * 37;
        if (this.nowTime != null) {
            i3 = this.nowTime.hashCode();
        } else {
            i3 = 0;
        }
        i = i2 + i3;
        this.hashCode = i;
        return i;
    }
}

/*
 * Request holder with four tagged fields: objectInfo 1, pageSize 2, lastReplyId 3, orderBy 4.
 * fillTagValue sets one field per tag number and returns this for chaining. The copy constructor,
 * equals and hashCode all use the same four fields in tag order, so two requests that are equal
 * also share a hash.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetReplyListPBReq extends Message {
    public static final String DEFAULT_LASTREPLYID = "";
    public static final String DEFAULT_ORDERBY     = "";
    public static final Integer DEFAULT_PAGESIZE     = Integer.valueOf(0);
    public static final int     TAG_LASTREPLYID      = 3;
    public static final int     TAG_OBJECTINFO       = 1;
    public static final int     TAG_ORDERBY          = 4;
    public static final int     TAG_PAGESIZE         = 2;

    public String               lastReplyId;
    public LFCPBObjectInfo      objectInfo;
    public String               orderBy;
    public Integer              pageSize;

    public GetReplyListPBReq() {
    }

    /**
     * Passing null leaves every field null; otherwise the four references, including objectInfo,
     * are taken over from other as they are.
     */
    public GetReplyListPBReq(GetReplyListPBReq other) {
        super();
        if (other != null) {
            this.objectInfo = other.objectInfo;
            this.pageSize = other.pageSize;
            this.lastReplyId = other.lastReplyId;
            this.orderBy = other.orderBy;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetReplyListPBReq)) {
            return false;
        }
        GetReplyListPBReq get_reply_list_pb_req = (GetReplyListPBReq) obj;
        // All four fields must match through the inherited two-argument equals helper for the
        // requests to be equal.
        if (equals(this.objectInfo, get_reply_list_pb_req.objectInfo)
            && equals(this.pageSize, get_reply_list_pb_req.pageSize)
            && equals(this.lastReplyId, get_reply_list_pb_req.lastReplyId)
            && equals(this.orderBy, get_reply_list_pb_req.orderBy)) {
            return true;
        }
        return false;
    }

    /**
     * A tag other than 1 to 4 falls to default and changes nothing; the value must already have
     * the tag's type or the cast throws.
     */
    public final GetReplyListPBReq fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_OBJECTINFO:
                this.objectInfo = (LFCPBObjectInfo) obj;
                break;
            case TAG_PAGESIZE:
                this.pageSize = (Integer) obj;
                break;
            case TAG_LASTREPLYID:
                this.lastReplyId = (String) obj;
                break;
            case TAG_ORDERBY:
                this.orderBy = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes ((h(objectInfo)*37 + h(pageSize))*37 + h(lastReplyId))*37 + h(orderBy), with nulls
     * counting 0. Example with only pageSize = 10: 10*37*37 = 13690. A non-zero result is cached,
     * so a change made through fillTagValue after the first call leaves the hash unchanged.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        if (this.objectInfo != null) {
            i2 = this.objectInfo.hashCode();
        } else {
            i2 = 0;
            Object obj = null;
        }
        i = i2 * 37;
        if (this.pageSize != null) {
            i3 = this.pageSize.hashCode();
        } else {
            i3 = 0;
            Object obj = null;
        }
        // After this step i3 holds the running total, and i2 is reused for lastReplyId's hash.
        i3 = (i3 + i) * 37;
        if (this.lastReplyId != null) {
            i2 = this.lastReplyId.hashCode();
        } else {
            i2 = 0;
            Object obj = null;
        }
        i = (i2 + i3) * 37;
        if (this.orderBy != null) {
            i3 = this.orderBy.hashCode();
        } else {
            i3 = 0;
        }
        i = i + i3;
        this.hashCode = i;
        return i;
    }
}

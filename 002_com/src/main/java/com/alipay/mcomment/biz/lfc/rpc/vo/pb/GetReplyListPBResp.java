/*
 * Response holder with four tagged fields: result 1, replyList 2, hasMore 3, count 4. The single
 * list field is copied with copyOf in the copy constructor, stored through immutableCopyOf in
 * fillTagValue, and counted as 1 when null in hashCode. equals and hashCode walk the same fields
 * in tag order.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetReplyListPBResp extends Message {
    public static final Integer DEFAULT_COUNT     = Integer.valueOf(0);
    public static final Boolean DEFAULT_HASMORE   = Boolean.valueOf(false);
    public static final List DEFAULT_REPLYLIST = Collections.emptyList();
    public static final int     TAG_COUNT         = 4;
    public static final int     TAG_HASMORE       = 3;
    public static final int     TAG_REPLYLIST     = 2;
    public static final int     TAG_RESULT        = 1;

    public Integer              count;
    public Boolean              hasMore;
    public List                 replyList;
    public LFCPBRpcResult       result;

    public GetReplyListPBResp() {
    }

    /**
     * Only replyList goes through copyOf; result, hasMore and count are assigned directly, and a
     * null other leaves all four fields null.
     */
    public GetReplyListPBResp(GetReplyListPBResp other) {
        super();
        if (other != null) {
            this.result = other.result;
            this.replyList = copyOf(other.replyList);
            this.hasMore = other.hasMore;
            this.count = other.count;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetReplyListPBResp)) {
            return false;
        }
        GetReplyListPBResp get_reply_list_pb_resp = (GetReplyListPBResp) obj;
        if (equals(this.result, get_reply_list_pb_resp.result)
            && equals(this.replyList, get_reply_list_pb_resp.replyList)
            && equals(this.hasMore, get_reply_list_pb_resp.hasMore)
            && equals(this.count, get_reply_list_pb_resp.count)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 2 takes a List and keeps it via immutableCopyOf; unrecognized tags are ignored and the
     * same instance is returned.
     */
    public final GetReplyListPBResp fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_RESULT:
                this.result = (LFCPBRpcResult) obj;
                break;
            case TAG_REPLYLIST:
                this.replyList = immutableCopyOf((List) obj);
                break;
            case TAG_HASMORE:
                this.hasMore = (Boolean) obj;
                break;
            case TAG_COUNT:
                this.count = (Integer) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes ((h(result)*37 + h(replyList))*37 + h(hasMore))*37 + h(count), with a null list as
     * 1 and other nulls as 0. With only count = 3 set: 1*37*37 + 3 = 1372. With only hasMore =
     * false: (1237 + 37)*37 = 47138. The result is cached once non-zero.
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
        if (this.replyList != null) {
            i3 = this.replyList.hashCode();
        } else {
            // 1 equals an empty List's hashCode, so null and empty replyList hash alike.
            i3 = 1;
        }
        i = (i3 + i) * 37;
        if (this.hasMore != null) {
            i3 = this.hasMore.hashCode();
        } else {
            i3 = 0;
            Object obj2 = null;
        }
        i2 = (i3 + i) * 37;
        if (this.count != null) {
            i3 = this.count.hashCode();
        } else {
            i3 = 0;
        }
        i = i2 + i3;
        this.hashCode = i;
        return i;
    }
}

/*
 * Returns a caller's own dynamics feed: a common result on tag 1 and a feed page on tag 2. Both
 * fields are nested messages held by reference. Copying, equality and hashing follow the same
 * pattern as the publish response.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

/**
 * 查询自己的动态流返回
 */
public final class TmLifeDynamicsQueryResponse extends Message {
    public static final int TAG_RESULT = 1;
    public static final int TAG_FEEDDETAIL = 2;

    /**
     *  返回处理信息
     */
    public TmLifeCommonRpcResult result;

    /**
     *  动态列表
     */
    public TmLifeDynamicsFeedDetail feedDetail;

    public TmLifeDynamicsQueryResponse() {
    }

    public TmLifeDynamicsQueryResponse(TmLifeDynamicsQueryResponse other) {
        super();
        if (other == null) {
            return;
        }
        this.result = other.result;
        // Shallow copy: the feed page, and the list inside it, are shared with the source.
        this.feedDetail = other.feedDetail;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TmLifeDynamicsQueryResponse)) {
            return false;
        }
        TmLifeDynamicsQueryResponse that = (TmLifeDynamicsQueryResponse) o;
        return equals(result, that.result)
            && equals(feedDetail, that.feedDetail);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result selects the field, not the local accumulator. Null fields count as 0, so
            // a response with both fields null hashes to 0 and is recomputed on every call.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (feedDetail != null ? feedDetail.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final TmLifeDynamicsQueryResponse fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                result = (TmLifeCommonRpcResult) value;
                break;
            case 2:
                feedDetail = (TmLifeDynamicsFeedDetail) value;
                break;
            default:
                break;
        }
        return this;
    }
}

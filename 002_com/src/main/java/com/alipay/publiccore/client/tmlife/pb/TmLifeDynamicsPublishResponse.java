/*
 * Returns the outcome of a publish call on tags 1 to 3: a common result, the remaining publish
 * count, and the published entry. Nested messages are held by reference, so the copy constructor
 * and fillTagValue share them with their source instead of cloning them. hashCode folds in the
 * nested messages' own hashes, which those messages cache as well.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

/**
 * 动态推送返回
 */
public final class TmLifeDynamicsPublishResponse extends Message {
    public static final int TAG_RESULT = 1;
    public static final int TAG_REMAININGSENDTIMES = 2;
    public static final int TAG_FEEDDETAILINFO = 3;
    /**
     * Only remainingSendTimes has a default. The two nested message fields have none and stay null
     * until set.
     */
    public static final Integer DEFAULT_REMAININGSENDTIMES = 0;

    /**
     *  返回处理信息
     */
    public TmLifeCommonRpcResult result;

    /**
     *  剩余可发动态次数
     */
    public Integer remainingSendTimes;

    public TmLifeDynamicsDetailInfo feedDetailInfo;

    public TmLifeDynamicsPublishResponse() {
    }

    public TmLifeDynamicsPublishResponse(TmLifeDynamicsPublishResponse other) {
        super();
        if (other == null) {
            return;
        }
        this.result = other.result;
        this.remainingSendTimes = other.remainingSendTimes;
        // Only the references are copied, so the new response and its source point to the same
        // nested objects, and a change to one nested object is visible through both.
        this.feedDetailInfo = other.feedDetailInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TmLifeDynamicsPublishResponse)) {
            return false;
        }
        TmLifeDynamicsPublishResponse that = (TmLifeDynamicsPublishResponse) o;
        return equals(result, that.result)
            && equals(remainingSendTimes, that.remainingSendTimes)
            && equals(feedDetailInfo, that.feedDetailInfo);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is needed because the local variable result shadows the field of the
            // same name.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (remainingSendTimes != null ? remainingSendTimes.hashCode() : 0);
            result = result * 37 + (feedDetailInfo != null ? feedDetailInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final TmLifeDynamicsPublishResponse fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                result = (TmLifeCommonRpcResult) value;
                break;
            case 2:
                remainingSendTimes = (Integer) value;
                break;
            case 3:
                feedDetailInfo = (TmLifeDynamicsDetailInfo) value;
                break;
            default:
                break;
        }
        return this;
    }
}
